package com.qualeren.ai.module.video_template

internal fun shareVideoFile(fragment: VideoTemplateResultFragment) {
    // Nothing is shared until a video file is present and the fragment is attached.
    val videoFile = fragment.mismanagement().course().value ?: return
    val context = fragment.context ?: return
    fragment.orexis()
        .railing(context, videoFile.absolutePath, true)
}
