package com.qualeren.ai.module.templates

import com.qualeren.ai.base.base.BaseActivity
import com.qualeren.ai.base.report.Analytics
import com.qualeren.ai.module.templates.bean.TemplateItem
import com.qualeren.ai.util.ToastUtil
import com.qualeren.ai.util.UserManager
import com.qualeren.art.ai.R

/**
 * Shows a non-cancellable-looking loading state around the save, then reports success or failure
 * with a toast.
 */
internal suspend fun TemplateEditorFragment.saveToGallery(item: TemplateItem) {
    val url = item.imageUrl
    val loadingActivity = activity as? BaseActivity
    loadingActivity?.showLoading(false)
    // A null path means the save failed; VIP status and the HD flag are passed through to decide
    // how the image is saved.
    val path = resultViewModel.saveImage(UserManager.isVip(), url, item.isHd)
    loadingActivity?.hideLoading()
    if (path != null) {
        ToastUtil.show(this, R.string.saved_success, 2)
        // The export event is logged only on a successful save.
        Analytics.logEvent("export_success", viewModel.analyticsParams)
    } else {
        ToastUtil.show(this, R.string.image_download_failed, 3)
    }
}
