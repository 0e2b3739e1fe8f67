/*
 * Hides the error layout whenever the download result emits true; a false result leaves it as it
 * is.
 */
package com.qualeren.ai.module.video_template

import com.bribeza.base.util.hide
import kotlinx.coroutines.flow.map

internal suspend fun VideoTemplateResultFragment.collectLoadFailed() {
    templateResultViewModel.getDownloadResult().map { !it }.collect { failed ->
        if (!failed) binding.errorLayout.root.hide()
    }
}
