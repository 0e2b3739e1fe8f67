package com.qualeren.ai.module.templates

/**
 * Suspends for as long as templatesFlow keeps emitting.
 */
internal suspend fun TemplateEditorFragment.observeTemplates() {
    viewModel.templatesFlow.collect(TemplateListCollector(this))
}
