package com.qualeren.ai.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.qualeren.art.ai.R

/**
 * The light bar that sweeps over a picture while it is being made: a band that is brightest in
 * the middle and fades out above and below. The sweep itself is animated by its callers.
 */
class LightingAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The gradient spans the view's height, so it is rebuilt on every size change.
        super.onSizeChanged(w, h, oldw, oldh)
        val glow = ContextCompat.getColor(context, R.color.color_667EE917)
        paint.shader = LinearGradient(
            0f, 0f, 0f, h.toFloat(),
            intArrayOf(0, glow, 0),
            floatArrayOf(0f, 0.5f, 1f),
            Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Fills the whole view; the sweep comes from callers moving the view.
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }
}
