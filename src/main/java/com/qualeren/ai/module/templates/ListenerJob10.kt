package com.qualeren.ai.module.templates

import com.qualeren.ai.base.base.BaseActivity

suspend fun TemplateEditorFragment.initListenerJob10() {
    val act = activity as? BaseActivity
    // Returns without showing loading when there is no current state or no context.
    val state = adapter.currentState() ?: return
    val templateId = state.templateId
    val ctx = context ?: return
    act?.showLoading(true)
    val generated = resultViewModel.generate(templateId)
    act?.hideLoading()
    // A null result still hides loading first, so the spinner never stays up.
    if (generated == null) return
    shareViewModel.share(ctx, generated.absolutePath, false)
}
