/*
 * Downloads the selected tab's picture while a loading view is shown, then shares the local file.
 */
package com.qualeren.ai.module.aiart

import com.qualeren.ai.base.base.BaseActivity

/** Shares currently displayed variant. */
internal suspend fun shareGeneratedPicture(fragment: AiArtResultFragment) {
    val activity = fragment.activity as? BaseActivity<*>
    val tabIndex = fragment.generateViewModel.hdMultipleLiveData.value

    // Returns early when there is no picture, no URL for this tab, or no context.
    val barUrl = fragment.generateViewModel.currentPicture.value?.urlFor(tabIndex) ?: return
    val ctx = fragment.context ?: return

    activity?.showLoading(true)
    val file = fragment.generateViewModel.downloadFile(barUrl)
    activity?.dismissLoading()
    // A null file is not shared.
    file?.let {
        fragment.sharePlatFormViewModel.shareFile(ctx, it.absolutePath, false)
    }
}
