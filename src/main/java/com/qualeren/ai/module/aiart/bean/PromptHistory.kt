package com.qualeren.ai.module.aiart.bean

import java.io.Serializable

/** A prompt the user generated with, and its negative prompt. */
data class PromptHistory(
    val prompt: String = "",
    val negativePrompt: String = "",
) : Serializable
