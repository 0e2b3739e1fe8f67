/*
 * Derives display and reporting values from an AiTemplateResponse. The cover URL depends on
 * whiteboy_2.benzoate.contrapuntal(), and the report category comes from exact matches on tplType.
 */
@file:JvmName("AiTemplateResponseKt")

package com.qualeren.ai.module.templates.bean.response

import com.qualeren.ai.base.utils.whiteboy_2

fun AiTemplateResponse.getTemplateCover(): String {
    return if (whiteboy_2.benzoate.contrapuntal()) {
        coverPreview
    } else {
        coverWebp
    }
}

fun AiTemplateResponse.isFaceTemplate(): Boolean {
    return tplType == "sd-roop"
}

fun AiTemplateResponse.isVideoTemplate(): Boolean {
    return tplType == "deforum2video"
}

fun AiTemplateResponse.isNormalTemplate(): Boolean {
    return tplType == "normal"
}

/**
 * A null or unrecognized tplType falls through to an empty string. For example, "deforum2video"
 * gives "video_tpl".
 */
fun AiTemplateResponse.getReportCategory(): String {
    return when {
        isFaceTemplate() -> "face_tpl"
        isVideoTemplate() -> "video_tpl"
        isNormalTemplate() -> "ai_tpl"
        else -> ""
    }
}
