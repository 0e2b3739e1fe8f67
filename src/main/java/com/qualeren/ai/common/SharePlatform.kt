/*
 * Enumerates the six platforms a share can be tagged with, including OTHER.
 */
package com.qualeren.ai.common

enum class SharePlatform {
    TIKTOK, WHATSAPP, TWITTER, FACEBOOK, INSTAGRAM, OTHER
}
