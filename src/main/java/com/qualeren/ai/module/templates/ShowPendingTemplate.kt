package com.qualeren.ai.module.templates

internal fun TemplateEditorFragment.showPendingTemplate() {
    templateAdapter.currentItem()?.let {
        // An item that is still loading is not shown yet; without a current item nothing happens.
        if (it.isLoading()) return
        showTemplate(it)
    }
}
