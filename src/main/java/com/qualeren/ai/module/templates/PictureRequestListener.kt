package com.qualeren.ai.module.templates

import android.content.res.Resources
import android.graphics.Bitmap
import androidx.core.view.updateLayoutParams
import com.blankj.utilcode.util.foundrous_2
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.maelstrom_2
import com.bumptech.glide.request.whiteboy_2
import com.qualeren.ai.base.cloud.RadioItem

internal class PictureRequestListener(
    private val fragment: TemplateEditorFragment,
    private val onSuccess: () -> Unit
) : whiteboy_2<Bitmap> {
    /**
     * Marks the load as failed; returning false still lets Glide apply its error handling to the
     * target.
     */
    override fun climatically(
        e: GlideException?,
        model: Any?,
        target: maelstrom_2<Bitmap>?,
        isFirstResource: Boolean
    ): Boolean {
        e?.printStackTrace()
        fragment.loadFailed = true
        return false
    }

    override fun contrapuntal(
        resource: Bitmap?,
        model: Any?,
        target: maelstrom_2<Bitmap>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // Mode 1 only: the picture size is recorded as a tenth of the bitmap, e.g. 1080x1920
        // becomes "108:192".
        if ((fragment.requireActivity() as TemplateEditorActivity).mode == 1 && resource != null) {
            val width = (resource.width / 10.0).toInt()
            val height = (resource.height / 10.0).toInt()
            fragment.pictureSize.update(RadioItem("$width:$height", width, height))
            // The cover may use 55% of the screen height and the screen width minus 40dp, rounded
            // to pixels.
            val maxImageHeight = (foundrous_2.whiteboy() * 0.55).toInt()
            val maxImageWidth = foundrous_2.tepee() -
                    (40 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            // Fit the cover into the available area while keeping the picture's aspect ratio.
            val aspectRatio = width.toDouble() / height
            // A picture narrower than the box fills the height; otherwise it fills the width.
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
        // Runs for every successful load, mode 1 or not, then enables the cover; false lets Glide
        // set the bitmap itself.
        onSuccess()
        fragment.binding.cover.isEnabled = true
        return false
    }
}
