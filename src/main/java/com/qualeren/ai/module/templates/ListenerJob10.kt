package com.qualeren.ai.module.templates

import com.qualeren.ai.base.base.BaseActivity

/**
 * Downloads the file for the selected item's hdPictureOrPicture value behind a loading dialog and
 * then shares it. It returns quietly if nothing is selected, the context is gone, or the download
 * gives null.
 */
suspend fun TemplateEditorFragment.initListenerJob10() {
    val act = activity as? BaseActivity<*>
    val state = adapter.selectedItem() ?: return
    val templateId = state.hdPictureOrPicture()
    val ctx = context ?: return
    act?.showLoading(true)
    val generated = templateResultViewModel.downloadFile(templateId)
    act?.dismissLoading()
    if (generated == null) return
    sharePlatFormViewModel.shareFile(ctx, generated.absolutePath, false)
}
