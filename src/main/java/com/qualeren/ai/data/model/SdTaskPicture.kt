package com.qualeren.ai.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One picture of a finished generation task, as the result screens keep it (in a
 * SavedStateHandle, so Parcelable): the picture's url, its HD version and HD task once asked for,
 * and whether the watermark is drawn on it.
 */
@Parcelize
data class SdTaskPicture(
    val prompt: String? = null,
    val taskId: String? = null,
    val taskType: String? = null,
    val hdTaskId: String? = null,
    val url: String = "",
    val hdUrl: String? = null,
    val watermarkEnable: Boolean = true,
) : Parcelable
