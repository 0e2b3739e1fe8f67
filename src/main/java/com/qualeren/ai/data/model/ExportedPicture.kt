package com.qualeren.ai.data.model

import java.io.Serializable

/** A picture the user exported: where it is, its kind, whether it came from a template, when. */
data class ExportedPicture(
    val src: String = "",
    val type: Int = 0,
    val isExportTemplate: Boolean = false,
    val timestamp: Long = System.currentTimeMillis(),
) : Serializable
