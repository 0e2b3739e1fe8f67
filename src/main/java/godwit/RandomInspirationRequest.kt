package godwit

import com.google.gson.annotations.SerializedName

/**
 * Asks for random inspirations; isGuide 1 for the first-run guide's set, 0 for the home set.
 */
data class RandomInspirationRequest(
    @SerializedName("is_guide")
    var isGuide: Int = 0
)
