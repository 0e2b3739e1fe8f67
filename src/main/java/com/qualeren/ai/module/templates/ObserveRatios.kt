/*
 * Suspends while collecting selectedRatio and applies each ratio through RatioCollector.
 */
package com.qualeren.ai.module.templates

internal suspend fun TemplateEditorFragment.observeRatios() {
    templateViewModel.selectedRatio.collect(RatioCollector(this))
}
