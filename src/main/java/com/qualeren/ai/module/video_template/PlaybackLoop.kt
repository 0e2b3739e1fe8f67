package com.qualeren.ai.module.video_template

import android.media.MediaPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

internal suspend fun playbackLoop(fragment: VideoTemplateResultFragment, player: MediaPlayer) {
    // Syncs the player state on the main thread every 300 ms while the coroutine is active.
    while (coroutineContext.isActive) {
        try {
            // Player state is touched only on the main thread, so each pass hops to Main and back
            // before sleeping.
            withContext(Dispatchers.Main) {
                fragment.updateProgress(player)
            }
        } catch (e: Throwable) {
            // A failed pass is ignored; the loop checks the scope again.
        }
        // The 300 ms pause runs after every pass, a failed one too, and ends the loop once the
        // coroutine is cancelled.
        delay(300)
    }
}
