/*
 * Collects the selected inspiration flow but ignores every emitted value.
 */
package com.qualeren.ai.module.aiart.dialog

internal suspend fun PromptInputDialog.collectInspirations() {
    viewModel.selectedInspiration.collect {}
}
