package com.qualeren.ai.module.aiart.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One generated picture of the result page: its original URL, the 2x and 3x HD copies once made
 * (blank until then) and whether the watermark is on.
 */
@Parcelize
data class AiArtPicture(
    val originUrl: String,
    val hd2xUrl: String = "",
    val hd3xUrl: String = "",
    private val watermarkEnable: Boolean = true,
) : Parcelable {

    /** The picture shown in the result strip. */
    val coverUrl: String
        get() = originUrl

    /** The highest HD multiple made so far: 3, 2, or 1 for the original. */
    val hdLevel: Int
        get() = when {
            // 3x wins when both copies exist. A blank or whitespace-only URL counts as not made
            // yet.
            hd3xUrl.isNotBlank() -> 3
            hd2xUrl.isNotBlank() -> 2
            else -> 1
        }

    fun hasWatermark(): Boolean = watermarkEnable

    /** The URL of the given multiple (2 or 3), or with none given of [hdLevel]; the original for any other. */
    fun urlFor(hdMultiple: Int?): String? = when (hdMultiple ?: hdLevel) {
        // An explicit 2 or 3 returns that URL even while it is still blank. Only a null multiple
        // falls back to hdLevel. For example, urlFor(5) returns the original, and urlFor(null)
        // with only the 2x copy made returns hd2xUrl.
        2 -> hd2xUrl
        3 -> hd3xUrl
        else -> originUrl
    }
}
