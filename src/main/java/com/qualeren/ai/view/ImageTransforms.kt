package com.qualeren.ai.view

import android.graphics.Bitmap
import android.view.View
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Glide transformations for list pictures.
 */
object ImageTransforms {

    /**
     * Crops the picture to the centre and scales it to width x height pixels, the size of the
     * list item that shows it in [view].
     */
    fun resize(view: View, width: Int, height: Int): Transformation<Bitmap> = Resize(width, height)

    private class Resize(private val width: Int, private val height: Int) : BitmapTransformation() {

        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
            TransformationUtils.centerCrop(pool, toTransform, width, height)

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            // The key holds both sizes, so Glide caches each size's result apart; change the key
            // whenever the output changes.
            messageDigest.update("com.qualeren.ai.view.ImageTransforms.resize($width,$height)".toByteArray())
        }

        // equals and hashCode must agree with the cache key, or Glide's memory cache would mix up
        // results of different sizes.
        override fun equals(other: Any?): Boolean = other is Resize && other.width == width && other.height == height

        override fun hashCode(): Int = 31 * width + height
    }
}
