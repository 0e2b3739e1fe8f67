/*
 * Groups pictures into cutout and model lists, each empty unless supplied.
 */
package com.qualeren.ai.module.home.bean

data class ModelPictureResponse(
    val cutout: List<ModelPicture> = emptyList(),
    val model: List<ModelPicture> = emptyList()
)
