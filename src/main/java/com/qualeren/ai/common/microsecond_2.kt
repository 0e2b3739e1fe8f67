package com.qualeren.ai.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.qualeren.art.ai.R

/**
 * The watermark drawn on saved pictures of users who are not VIP (AI art and template results).
 */
object microsecond_2 {
    /**
     * A new Bitmap is decoded on every call; nothing is kept here.
     */
    fun benzoate(context: Context): Bitmap =
        BitmapFactory.decodeResource(context.resources, R.drawable.art_watermark)
}
