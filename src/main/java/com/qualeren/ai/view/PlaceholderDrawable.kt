package com.qualeren.ai.view

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.qualeren.art.ai.R

/**
 * Placeholder for a picture that is still loading into [view]: a plain tile of width x height
 * pixels, so the list item keeps its final size until the picture arrives.
 */
fun benzoate(view: View, width: Int, height: Int): Drawable {
    return GradientDrawable().apply {
        setColor(ContextCompat.getColor(view.context, R.color.color_1AE0E0E0))
        // setSize gives the drawable an intrinsic width x height, so the item takes that size
        // while no picture is loaded yet.
        setSize(width, height)
    }
}
