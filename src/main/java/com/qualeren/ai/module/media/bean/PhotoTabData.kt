/*
 * Names a photo tab and flags it as face photos or model pictures.
 */
package com.qualeren.ai.module.media.bean

data class PhotoTabData(
    val name: String = "",
    val isFacePhoto: Boolean = false,
    val isModelPicture: Boolean = false,
)
