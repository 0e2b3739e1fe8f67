/*
 * Holds the index and word of an add-type PromptAction.
 */
package com.qualeren.ai.module.aiart.viewmodel

class AddPromptAction(val index: Int, val word: String) : PromptAction() {
    override fun toString(): String = "AddPromptAction(index=$index, word=$word)"
}
