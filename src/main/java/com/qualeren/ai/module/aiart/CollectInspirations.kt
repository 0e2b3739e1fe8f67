/*
 * Keeps the selected-inspiration flow collected, discarding each emitted value.
 */
package com.qualeren.ai.module.aiart

private suspend fun PromptInputActivity.collectInspirations()
{
    viewModel.selectedInspiration.collect(InspirationSink)
}
