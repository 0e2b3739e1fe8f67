package com.qualeren.ai.base.cloud

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One image size choice: its ratio label ("2:3"), width and height in pixels, and whether only VIP
 * users may pick it (1).
 */
data class RadioItem(
    @SerializedName("ratio")
    val radio: String,
    val w: Int,
    val h: Int,
    @SerializedName("vip_only")
    val vipOnly: Int = 0,
) : Serializable {
    /**
     * These sizes equal the first entries of AspectRatio's txt2img and deforum2video defaults.
     */
    companion object {
        /** The square size, used when no size was chosen or the config has none. */
        fun defaultItem() = RadioItem("1:1", 512, 512)

        /** The square video size, used when the config has no video ratio. */
        fun video() = RadioItem("1:1", 640, 640)
    }
}
