/*
 * Paints the text with a horizontal gradient that spans the view's current width, and rebuilds it
 * whenever the size changes.
 */
package com.qualeren.ai.view.gradienttextview

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.qualeren.art.ai.R

/**
 * Text painted with a left-to-right gradient of the app's green and blue.
 */
class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient runs from x=0 to x=w with y fixed, so a 300-pixel-wide view gets its end
        // colours at 0 and 300, and CLAMP holds them beyond the ends. The shader lives on the
        // paint, so it must be rebuilt on each resize to keep matching the width.
        paint.shader = LinearGradient(
            0f, 0f, w.toFloat(), 0f,
            ContextCompat.getColor(context, R.color.color_7EE917),
            ContextCompat.getColor(context, R.color.color_1DBFFF),
            Shader.TileMode.CLAMP
        )
    }
}
