package com.qualeren.ai.base.cloud

import java.io.Serializable

/** One question of the help page and its answer. */
data class Faq(
    val question: String,
    val answer: String,
) : Serializable
