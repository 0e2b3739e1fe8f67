/*
 * Loads the selected item's picture result only when that item is unlocked. With no selection,
 * nothing happens.
 */
package com.qualeren.ai.module.templates

internal fun TemplateEditorFragment.showPendingTemplate() {
    adapter.selectedItem()?.let {
        if (!it.isUnlock) return
        handleAiPictureResultLoadImage(it)
    }
}
