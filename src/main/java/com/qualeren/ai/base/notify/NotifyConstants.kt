/*
 * Holds the channel ID that NotificationHelper both creates and posts to, plus four numeric type
 * codes.
 */
package com.qualeren.ai.base.notify

/**
 * 通知相关常量
 */
object NotifyConstants {

    /** 渠道 ID：FCM 消息推送 */
    const val CHANNEL_ID_FCM = "channel_id_fcm"

    const val TYPE_1 = 1
    const val TYPE_2 = 2
    const val TYPE_3 = 3
    const val TYPE_4 = 4
}
