package com.qualeren.ai.view

import android.view.View

/**
 * The size to decode a cover at (Glide's override(size)): the longer side of the view once it is
 * laid out, else of the cell size the caller expects, so the picture is never decoded smaller than
 * the cell shows it.
 */
object ImageSizeUtils {

    fun calculate(view: View, width: Int, height: Int): Int {
        // Width and height are 0 before layout, so the caller's size is used then. For example, a
        // 300 x 400 view gives 400; the result is never below 1.
        val side = if (view.width > 0 && view.height > 0) maxOf(view.width, view.height) else maxOf(width, height)
        return side.coerceAtLeast(1)
    }
}
