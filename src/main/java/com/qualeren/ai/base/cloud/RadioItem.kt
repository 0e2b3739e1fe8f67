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
) : Serializable
