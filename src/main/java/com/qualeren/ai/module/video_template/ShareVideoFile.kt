/*
 * Shares the result video's path through the share view model, and does nothing when no file is
 * set or the fragment has no context.
 */
package com.qualeren.ai.module.video_template

internal fun shareVideoFile(fragment: VideoTemplateResultFragment) {
    val videoFile = fragment.templateResultViewModel.getVideoFile().value ?: return
    val context = fragment.context ?: return
    fragment.sharePlatformViewModel
        .shareFile(context, videoFile.absolutePath, true)
}
