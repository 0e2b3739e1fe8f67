/*
 * A FrameLayout clips itself and its children to a rectangle with optional diagonal cuts at the
 * top-left and bottom-right corners, and can stroke that outline as a border. The draw method
 * builds the outline path and clips everything to it; onDraw rebuilds the same path, clips again,
 * and strokes it when a border is configured. XML attributes are read in init, and every setter
 * calls invalidate so the next frame uses the new shape or border.
 */
package com.qualeren.ai.view.visual

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout
import com.qualeren.ai.base.utils.safeGetColor

import com.qualeren.art.ai.R


class VisualFrameLayout @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val path = Path()

    // Created on first use; onDraw replaces its shader, color and stroke width before each border
    // stroke.
    private val paint by lazy {
        Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = dpToPx(0.5f)
            shader = LinearGradient(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                intArrayOf(
                    this@VisualFrameLayout.safeGetColor(R.color.color_6695F309),
                    this@VisualFrameLayout.safeGetColor(R.color.color_3395F309)
                ),
                floatArrayOf(0f, 1f),
                Shader.TileMode.CLAMP
            )
        }
    }

    // Length of each diagonal corner cut along both edges, in pixels.
    var clipSize: Float = dpToPx(5f)
        get() = field
        set(value) {
            field = value
            invalidate()
        }

    // The 5dp default here is overwritten in init, which falls back to 0 when the attribute is
    // absent.
    var borderSize: Float = dpToPx(5f)
        get() = field
        set(value) {
            field = value
            invalidate()
        }

    var clipTopLeft = true
        set(value) {
            field = value
            invalidate()
        }

    var clipBottomRight = true
        set(value) {
            field = value
            invalidate()
        }

    var borderColor = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }

    // Assigning through the setters here also calls invalidate for each value.
    init {
        context.obtainStyledAttributes(attrs, R.styleable.VisualFrameLayout).run {
            clipSize = getDimension(
                R.styleable.VisualFrameLayout_clipSize,
                dpToPx(5f)
            )
            clipTopLeft = getBoolean(R.styleable.VisualFrameLayout_clipTopLeft, true)
            clipBottomRight =
                getBoolean(R.styleable.VisualFrameLayout_clipBottomRight, true)
            // Without this attribute the border size is 0, so no border is drawn.
            borderSize = getDimension(R.styleable.VisualFrameLayout_borderSize, dpToPx(0f))
            borderColor = getColor(R.styleable.VisualFrameLayout_borderColor, Color.WHITE)
            recycle()
        }
    }

    // dp 转 px，四舍五入取整
    private fun dpToPx(dp: Float): Float =
        (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()

    override fun draw(canvas: Canvas?) {
        path.reset()
        path.run {
            // For width 100, height 50 and clipSize 10 with both cuts, the path runs (10,0) →
            // (100,0) → (100,40) → (90,50) → (0,50) → (0,10) and then closes.
            if (clipTopLeft) moveTo(clipSize, 0f) else moveTo(0f, 0f)
            lineTo(width.toFloat(), 0f)
            if (clipBottomRight) {
                lineTo(width.toFloat(), height - clipSize)
                lineTo(width - clipSize, height.toFloat())
            } else {
                lineTo(width.toFloat(), height.toFloat())
            }
            lineTo(0f, height.toFloat())
            if (clipTopLeft) lineTo(0f, clipSize)
            close()
        }

        // Clipping in draw covers the background, the children and the foreground, not just this
        // view's own content.
        canvas?.run {
            this.clipPath(path)
        }

        super.draw(canvas)
    }

    // A ViewGroup skips onDraw unless it has a background or will-not-draw is turned off, so the
    // border only appears in those cases.
    override fun onDraw(canvas: Canvas?) {
        path.reset()
        path.run {
            if (clipTopLeft) moveTo(clipSize, 0f) else moveTo(0f, 0f)
            lineTo(width.toFloat(), 0f)

            if (clipBottomRight) {
                lineTo(width.toFloat(), height - clipSize)
                lineTo(width - clipSize, height.toFloat())
            } else {
                lineTo(width.toFloat(), height.toFloat())
            }
            lineTo(0f, height.toFloat())
            if (clipTopLeft) lineTo(0f, clipSize)
            close()
        }

        canvas?.run {
            this.clipPath(path)
        }

        super.onDraw(canvas)

        // White counts as no border, so a white border is never drawn. Because the canvas is
        // already clipped to the path, only the inner half of the stroke is visible.
        if (borderSize > 0f && borderColor != Color.WHITE) {
            paint.run {
                shader = null
                color = borderColor
                strokeWidth = borderSize
            }
            canvas?.run {
                this.drawPath(path, paint)
            }
        }
    }
}
