/*
 * Suspends to hand the result view model's template flow to an AiTemplateCollector.
 */
package com.qualeren.ai.module.templates

import kotlinx.coroutines.flow.collect

/**
 * 收集结果 ViewModel 的数据流
 */
suspend fun TemplateEditorFragment.initDataJob3() {
    templateResultViewModel.getTemplates().collect(AiTemplateCollector(this))
}
