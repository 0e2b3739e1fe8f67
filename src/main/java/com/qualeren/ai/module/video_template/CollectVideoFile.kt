/*
 * Plays each video file the result view model emits in the fragment's video view.
 */
package com.qualeren.ai.module.video_template

internal suspend fun VideoTemplateResultFragment.collectVideoFile() {
    templateResultViewModel.getVideoFile().collect { videoFile ->
        videoFile?.let {
            binding.videoView.setVideoPath(it.absolutePath)
            binding.videoView.start()
        }
    }
}
