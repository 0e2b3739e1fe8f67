/*
 * Loads a result picture from a URL into an image view with Glide and reports the outcome to the
 * result fragment. Failure stops the loading animation and shows the failure state; success stops
 * it, runs the optional callback, enables the recreate button and, in the background, reads the
 * file's pixel size to show beside the picture.
 */
package com.qualeren.ai.module.aiart

import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class AiArtResultPictureLoader(
    private val resultFragment: AiArtResultFragment,
    private val url: String,
    private val view: ImageView,
    private val onSuccess: (() -> Unit)?
) {

    fun load() {
        Glide
            .with(resultFragment)
            .load(url)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
                ): Boolean {
                    e?.printStackTrace()
                    resultFragment.stopLoadingAnimation()
                    resultFragment.showImageLoadFailed()
                    // Returning false lets Glide still apply its own handling to the target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable, model: Any, target: Target<Drawable>?,
                    dataSource: DataSource, isFirstResource: Boolean
                ): Boolean {
                    resultFragment.stopLoadingAnimation()
                    onSuccess?.invoke()
                    // Glide's submit().get() blocks, so the download runs on the IO dispatcher
                    // inside the fragment's lifecycle scope, which cancels it when that scope
                    // ends.
                    resultFragment.lifecycleScope.launch(Dispatchers.IO) {
                        // Reads the downloaded file's dimensions to show the picture size
                        runCatching {
                            // runCatching drops any failure here, so the size badge simply stays
                            // hidden.
                            val file = Glide
                                .with(resultFragment)
                                .downloadOnly()
                                .load(url)
                                .submit()
                                .get()
                            withContext(Dispatchers.Main) {
                                val options = BitmapFactory.Options()
                                // Only the header is read and no bitmap is allocated: a 1024 by
                                // 1536 file shows 1024x1536px, while an unreadable file leaves
                                // both values at -1.
                                options.inJustDecodeBounds = true
                                BitmapFactory.decodeFile(file.absolutePath, options)
                                resultFragment.binding.size.visibility = View.VISIBLE
                                resultFragment.binding.sizeBackground.visibility = View.VISIBLE
                                resultFragment.binding.size.text = "${options.outWidth}x${options.outHeight}px"
                            }
                        }
                    }
                    // The recreate button is enabled only on success; the failure path leaves it
                    // as it was.
                    resultFragment.binding.recreate.isEnabled = true
                    return false
                }
            })
            .into(this.view)
    }

}
