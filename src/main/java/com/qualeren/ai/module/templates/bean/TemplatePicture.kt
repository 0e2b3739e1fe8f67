package com.qualeren.ai.module.templates.bean

/**
 * One entry of the template result strip: the source photo (id 0), a generated picture (its url,
 * the HD url once made) or a placeholder not loaded yet.
 */
data class TemplatePicture(
    val id: Int,
    val url: String,
    val hdUrl: String? = null,
    val isHd: Boolean = false,
    val isLoaded: Boolean = false,
    val isSubscription: Boolean = false,
    val isSource: Boolean = false,
    val taskId: String? = null,
    val watermarkEnable: Boolean = true,
)
