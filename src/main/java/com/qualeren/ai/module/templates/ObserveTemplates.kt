/*
 * Suspends while collecting pictures and applies each list through TemplateListCollector.
 */
package com.qualeren.ai.module.templates

internal suspend fun TemplateEditorFragment.observeTemplates() {
    templateViewModel.pictures.collect(TemplateListCollector(this))
}
