package com.qualeren.ai.data.model

import java.io.Serializable

/**
 * A work in "my works": the exported file's uri (or, for a work not yet downloaded, its remote
 * url), its kind (type 2 is a video), whether it came from a template, whether it is a fresh
 * export not yet opened (isExportTemplate), whether it is still being handled, and when.
 */
data class ExportedPicture(
    val exportUri: String? = null,
    val type: Int = 0,
    val isExportTemplate: Boolean = false,
    val timestamp: Long = System.currentTimeMillis(),
    val url: String? = null,
    val isTemplate: Boolean = false,
    val isLocal: Boolean = false,
    val handing: Boolean = false,
) : Serializable
