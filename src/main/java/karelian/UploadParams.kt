package karelian

import com.google.gson.annotations.SerializedName

/**
 * Asks for a signed upload URL: the folder the file goes to and its extension (".png").
 */
data class UploadParams(
    @SerializedName("folder")
    var folder: String = "",
    @SerializedName("extension")
    var extension: String = ""
)
