/*
 * Decodes, crops, scales, rotates and saves bitmaps for the app. downscaleToCache and
 * scaledWeakBitmap both read only the image bounds first, then decode with a power-of-two sample
 * size from sampleSize. downscaleToCache also applies the EXIF rotation from exifRotation through
 * rotate, and writes the result with saveJpeg. Methods marked WorkerThread do file and decode work
 * and belong off the main thread.
 */
package com.qualeren.ai.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import androidx.annotation.WorkerThread
import com.bribeza.base.app.BaseApplication
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference

object ImageUtils {
    @WorkerThread
    fun cropToAspect(raw: Bitmap, aspect: Double, target: String) {
        val r = raw.width.toDouble() / raw.height
        val width = raw.width
        val height = raw.height
        val targetWidth: Int
        val targetHeight: Int
        // Keeps the side that is too short for the target ratio at full length and trims the
        // other. For a 4000x3000 image and aspect 1.0, r is about 1.33, so the crop is 3000x3000,
        // taken from x 500 to 3500.
        if (aspect < r) {
            targetHeight = raw.height
            targetWidth = (raw.height * aspect).toInt()
        } else {
            targetWidth = raw.width
            targetHeight = (raw.width / aspect).toInt()
        }
        val dest = Bitmap.createBitmap(
            targetWidth,
            targetHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(dest)
        val offsetX = (raw.width - targetWidth) / 2.0
        val offsetY = (raw.height - targetHeight) / 2.0
        canvas.drawBitmap(raw, Rect(offsetX.toInt(), offsetY.toInt(), (raw.width - offsetX).toInt(), (raw.height - offsetY).toInt()), Rect(0, 0, targetWidth, targetHeight), Paint())
        // The crop is written as a quality-100 JPEG. raw is left unchanged and is not recycled.
        saveJpeg(dest, 100, File(target))
    }

    @WorkerThread
    fun downscaleToCache(raw: String, screenWidth: Int, screenHeight: Int): String {
        var path = raw
        try {
            val opts = BitmapFactory.Options()
            opts.inJustDecodeBounds = true
            BitmapFactory.decodeFile(raw, opts)
            // An image that already fits is returned as its original path, without decoding pixels
            // or applying rotation.
            if (opts.outWidth <= screenWidth && opts.outHeight <= screenHeight) {
                return raw
            }
            opts.inJustDecodeBounds = false
            opts.inSampleSize = sampleSize(screenWidth, screenHeight, opts.outWidth, opts.outHeight)
            var bitmap = BitmapFactory.decodeFile(raw, opts)
            val degree = exifRotation(raw)
            if (degree != 0)
                bitmap = rotate(bitmap, degree)
            val badgers = BaseApplication.instance
            // The cache file name comes from the current time in milliseconds.
            val file = File(badgers.cacheDir, System.currentTimeMillis().toString() + ".jpg")
            saveJpeg(bitmap, 100, file)
            path = file.absolutePath
            bitmap.recycle()
        } catch (e: Throwable) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }

        return path
    }

    @WorkerThread
    fun scaledWeakBitmap(raw: String, screenWidth: Int, screenHeight: Int): WeakReference<Bitmap>? {
        var bitmapWR: WeakReference<Bitmap>? = null;
        try {
            val opts = BitmapFactory.Options()
            opts.inJustDecodeBounds = true
            BitmapFactory.decodeFile(raw, opts)
            if (opts.outWidth > screenWidth || opts.outHeight > screenHeight) {
                opts.inSampleSize = sampleSize(screenWidth, screenHeight, opts.outWidth, opts.outHeight)
            }
            opts.inJustDecodeBounds = false
            val bitmap = BitmapFactory.decodeFile(raw, opts)
            // Only a weak reference is returned, so the bitmap can be cleared once nothing else
            // holds it strongly, and the caller must take a strong reference at once. Any
            // exception leaves the result null.
            bitmapWR = WeakReference<Bitmap>(bitmap)
        } catch (e: Throwable) {
        }
        return bitmapWR
    }

    fun sampleSize(width: Int, height: Int, outWidth: Int, outHeight: Int): Int {
        // Smallest power of 2 that brings both dimensions within the requested
        // width and height.
        var inSampleSize = 1

        // For a 4000x3000 image into 1080x1920, sizes 1 and 2 leave the width too large. Size 4
        // gives 1000x750, so 4 is returned.
        while (outWidth / inSampleSize > width || outHeight / inSampleSize > height) {
            inSampleSize *= 2
        }

        return inSampleSize
    }

    fun mirror(img: Bitmap): Bitmap {
        val matrix = Matrix()
        matrix.postScale(-1f, 1f)
        // createBitmap applies the matrix and shifts the result back into place, so the flipped
        // image keeps the same width and height.
        return Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
    }

    fun exifRotation(raw: String): Int {
        //获取图片的旋转角度，有些系统把拍照的图片旋转了，有的没有旋转
        var degree = 0
        try {
            val exifInterface = ExifInterface(raw)
            val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

            // Only the three pure rotations map to degrees. Every other orientation, including the
            // mirrored ones, and any read error give 0.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return degree
    }

    fun rotate(img: Bitmap, degree: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degree.toFloat())
        return Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
    }

    fun drawableToBitmap(drawable: Drawable, width: Int, height: Int): Bitmap? {
        // Opaque drawables get RGB_565, which has no alpha and uses half the memory of ARGB_8888.
        val bitmap = Bitmap.createBitmap(width, height, if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        // This changes the drawable's own bounds, and they stay set after the call.
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }

    fun saveJpeg(bitmap: Bitmap, quality: Int, file: File) {
        val fos = FileOutputStream(file)
        // Any existing file at this path is replaced.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos)
        fos.flush()
        fos.close()
    }
}
