package com.qualeren.ai.util

// Generic contract: give me a label
interface LabelProvider {
    /**
     * Implementations return the text to show for themselves.
     */
    fun label(): String
}
