package com.bribeza.iap.server.response

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to /vip/status: whether the user is VIP, the level (40 = lifetime) and when
 * the subscription ends (seconds since the epoch).
 */
data class VipStatusResponse(
    @SerializedName("is_vip")
    val isVip: Boolean = false,
    @SerializedName("vip_level")
    val vipLevel: Int = 0,
    @SerializedName("expire_time")
    val expireTime: Long = -1L
)
