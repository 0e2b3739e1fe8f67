package com.qualeren.ai.module.templates.bean

/**
 * Defaults describe a task just submitted: REQUESTING status, no URLs, timestamped at
 * construction.
 */
data class SDTaskRecord(
    val taskId: String = "",
    val hdTaskId: String? = null,
    val status: SDTaskStatus = SDTaskStatus.REQUESTING,
    val pos: Int = 1,
    val urls: List<String> = emptyList(),
    val startTimestamp: Long = System.currentTimeMillis(),
    val process: Int = 2,
    val sourceFile: String? = null,
    val converterUrl: String? = null,
    /** The task type (SdTaskType as text) for video tasks, for the result report; null otherwise. */
    val taskType: String? = null
)
