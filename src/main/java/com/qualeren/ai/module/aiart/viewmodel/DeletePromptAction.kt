/*
 * Holds the index and word of a delete-type PromptAction.
 */
package com.qualeren.ai.module.aiart.viewmodel

class DeletePromptAction(val index: Int, val word: String) : PromptAction() {
    override fun toString(): String = "DeletePromptAction(index=$index, word=$word)"
}
