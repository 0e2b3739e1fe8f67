package com.qualeren.ai.module.templates.adapter

/**
 * 媒体页面数据类
 * 用于表示单个媒体页面的信息
 */
data class MediaPageBean(
    val name: String = "",
    val isFacePhoto: Boolean = false, // 是否人像照片
    val isModelPicture: Boolean = false // 是否模特图片
)
