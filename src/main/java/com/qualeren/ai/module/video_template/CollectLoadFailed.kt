package com.qualeren.ai.module.video_template

import com.bribeza.base.util.hide

/**
 * Only hides the failure view on false; true never shows it here.
 */
internal suspend fun VideoTemplateResultFragment.collectLoadFailed() {
    viewModel.loadFailed.collect { failed ->
        if (!failed) hide(binding.imageLoadFailed.root)
    }
}
