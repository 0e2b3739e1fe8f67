package godwit

import com.google.gson.annotations.SerializedName

/**
 * Asks for more inspirations like those of one style.
 */
data class StyleInspirationRequest(
    @SerializedName("style")
    var style: String = ""
)
