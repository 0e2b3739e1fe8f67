/*
 * Glide request listener that reports image load timing and failures for one URL to DebugReport.
 * On success it logs the elapsed time since the given start, but only for network loads. On
 * failure it logs only for the first resource. Both callbacks return false, so Glide still updates
 * the target itself.
 */
package com.qualeren.ai.module.templates.adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.qualeren.ai.base.report.DebugReport

class ImageLoadListener(private val url: String, private val startTime: Long) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        val endTime = System.currentTimeMillis()
        // This compares enum names, so memory and disk cache hits are skipped and only remote
        // fetches report a duration.
        if (DataSource.REMOTE.toString() == dataSource.name) {
            DebugReport.logImgRenderingInfo(1, url, endTime - startTime)
        }

        return false
    }

    override fun onLoadFailed(
        e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
    ): Boolean {
        if (isFirstResource) {
            DebugReport.logImgRenderingInfo(2, url)
        }
        return false
    }
}
