/*
 * Feeds the selected-ratio flow into RadioItemCollector and suspends while collecting.
 */
package com.qualeren.ai.module.aiart.dialog

suspend fun AiArtGenerateDialog.collectRadioItems() {
    viewModel.selectedRatioFlow.collect(RadioItemCollector)
}
