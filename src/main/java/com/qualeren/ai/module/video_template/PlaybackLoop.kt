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
            // The 300 ms pause runs only after a pass succeeds, so a throwing pass retries at
            // once.
            delay(300)
        } catch (e: Throwable) {
            // A failed pass is ignored; the loop checks the scope again.
        }
    }
}
