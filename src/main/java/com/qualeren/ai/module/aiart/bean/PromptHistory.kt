package com.qualeren.ai.module.aiart.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A prompt the user generated with, and its negative prompt. */
@Parcelize
data class PromptHistory(
    val prompt: String = "",
    val negativePrompt: String = "",
) : Parcelable
