/*
 * Copies the player's current position onto the time label and seek bar while the video plays.
 */
package com.qualeren.ai.module.video_template

import android.media.MediaPlayer

import com.qualeren.ai.util.formatMinutesSeconds

internal fun VideoTemplateResultFragment.updateProgress(player: MediaPlayer) {
    if (binding.videoView.isPlaying) {
        val position = player.currentPosition
        binding.currentTime.text = position.formatMinutesSeconds()
        // The position is in milliseconds, so the seek bar's max must use the same unit.
        binding.seekBar.progress = position
    }
}
