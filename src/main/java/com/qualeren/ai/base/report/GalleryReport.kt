/*
 * Sends gallery events whose Bundle always holds the action and adds count and duration only when
 * the caller passes them.
 */
package com.qualeren.ai.base.report

import android.os.Bundle
import androidx.annotation.IntDef

object GalleryReport {
    @IntDef(ACTION_0, ACTION_1, ACTION_2)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class GalleryAction

    fun reportGalleryInfo(@GalleryAction action: Int, count: Int? = null, duration: Long? = null) {
        val bundle = Bundle().apply {
            putInt("action", action)
            // Null arguments are left out of the Bundle rather than written as zero; for example,
            // reportGalleryInfo(ACTION_1, count = 3) sends action 1 and count 3 with no duration
            // key.
            if (count != null) {
                putInt("count", count)
            }
            if (duration != null) {
                putLong("duration", duration)
            }
        }
        ReportLogger.logEvent(GalleryEvent.EVENT, bundle)
    }

    object GalleryEvent {
        const val EVENT = "ud_gallery_info"
    }

    const val ACTION_0 = 0
    const val ACTION_1 = 1
    const val ACTION_2 = 2

}
