package godwit

import com.google.gson.annotations.SerializedName

/**
 * A prompt to check for sensitive words; vip 1 applies the relaxed word list.
 */
data class SensitiveCheckRequest(
    @SerializedName("content")
    var content: String = "",
    @SerializedName("vip")
    var vip: Int = 0
)
