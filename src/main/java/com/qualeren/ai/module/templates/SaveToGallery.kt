/*
 * Saves a result image to the gallery while a loading overlay is shown, then shows a message with
 * the outcome and logs a successful export.
 */
package com.qualeren.ai.module.templates

import com.qualeren.ai.base.base.BaseActivity
import com.qualeren.ai.base.report.CoreReportUtil
import com.qualeren.ai.module.templates.bean.AiPictureResultBean
import com.qualeren.ai.util.showMessage
import com.qualeren.ai.util.PermissionNames
import com.qualeren.art.ai.R

internal suspend fun TemplateEditorFragment.saveToGallery(item: AiPictureResultBean) {
    val url = item.hdPictureOrPicture()
    // The overlay only appears when the host activity is a BaseActivity; otherwise the save still
    // runs without it.
    val loadingActivity = activity as? BaseActivity<*>
    loadingActivity?.showLoading(false)
    val path = templateResultViewModel.saveImageToGallery(PermissionNames.hasStoragePermissions(), url, item.watermarkEnable)
    loadingActivity?.dismissLoading()
    // A null path means the save failed; only a success is logged to CoreReportUtil.
    if (path != null) {
        showMessage(R.string.saved_success, 2)
        CoreReportUtil.logCallbackEvent("export_success", templateViewModel.reportCategory())
    } else {
        showMessage(R.string.image_download_failed, 3)
    }
}
