/*
 * Passes each emitted template list on to moreStyleAdapter.
 */
package com.qualeren.ai.module.video_template

internal suspend fun VideoTemplateResultFragment.collectTemplates() {
    templateResultViewModel.getTemplates().collect {
        moreStyleAdapter.setTemplates(it)
    }
}
