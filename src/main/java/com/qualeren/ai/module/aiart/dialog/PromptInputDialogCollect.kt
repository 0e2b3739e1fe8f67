/*
 * Feeds the view model's three flows through combinePrompts into PromptCollector, re-emitting
 * whenever any flow changes once all three have a value.
 */
package com.qualeren.ai.module.aiart.dialog

import kotlinx.coroutines.flow.combine

internal suspend fun PromptInputDialog.collectPrompts() {
    combine(
        viewModel.tags,
        viewModel.sdPrompts,
        viewModel.originPrompts
    ) { list, railing, collection -> combinePrompts(list, railing, collection) }.collect(PromptCollector(this))
}
