/*
 * Handles the outcome of the cover bitmap load. A failure marks the fragment as failed. A success
 * may record the ratio and resize the cover, then runs the callback and enables the cover. Both
 * callbacks return false, so Glide still applies its default handling to the target.
 */
package com.qualeren.ai.module.templates

import android.content.res.Resources
import android.graphics.Bitmap
import androidx.core.view.updateLayoutParams
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.RequestListener
import com.qualeren.ai.base.cloud.RadioItem

internal class PictureRequestListener(
    private val fragment: TemplateEditorFragment,
    private val onSuccess: () -> Unit
) : RequestListener<Bitmap> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        e?.printStackTrace()
        fragment.showLoadFailed(true)
        return false
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Only template type 1 takes its ratio from the picture and sizes the cover to fit.
        if ((fragment.requireActivity() as TemplateEditorActivity).templateType == 1) {
            // Dividing by 10 and truncating builds the ratio label, so a 1080x1920 bitmap gives
            // 108:192.
            val width = (resource.width / 10.0).toInt()
            val height = (resource.height / 10.0).toInt()
            fragment.templateViewModel.setSelectedRatio(RadioItem("$width:$height", width, height))
            // The cover's box is 55% of the screen height, by the screen width less 40 dp
            // converted to rounded pixels.
            val maxImageHeight = (ScreenUtils.getScreenHeight() * 0.55).toInt()
            val maxImageWidth = ScreenUtils.getScreenWidth() -
                    (40 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            // Fit the cover into the available area while keeping the picture's aspect ratio.
            val aspectRatio = width.toDouble() / height
            // A picture narrower than the box fills its height: 108:192 (0.5625) in a 1000x1200
            // box (0.833) gives 675x1200. A wider picture fills the width instead.
            if (aspectRatio < maxImageWidth.toDouble() / maxImageHeight) {
                fragment.binding.cover.updateLayoutParams {
                    this.width = (aspectRatio * maxImageHeight).toInt()
                    this.height = maxImageHeight
                }
            } else {
                fragment.binding.cover.updateLayoutParams {
                    this.width = maxImageWidth
                    this.height = (maxImageWidth / aspectRatio).toInt()
                }
            }
        }
        onSuccess()
        fragment.binding.cover.isEnabled = true
        return false
    }
}
