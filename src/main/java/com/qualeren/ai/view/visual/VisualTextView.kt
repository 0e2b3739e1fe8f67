/*
 * Draws a text view clipped to a rectangle whose top-left and bottom-right corners can be cut off
 * diagonally, and can stroke that same outline as a border. XML attributes set the starting
 * values, and each property setter redraws the view. The clip path is rebuilt from the current
 * width and height in both draw and onDraw, and onDraw then reuses it to stroke the border over
 * the text.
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

import androidx.appcompat.widget.AppCompatTextView

import com.qualeren.ai.base.utils.safeGetColor

// Converts dp to pixels, rounded to the nearest whole pixel.
private val Float.dp: Float
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5F).toInt().toFloat()

class VisualTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // Length in pixels of each diagonal corner cut; at density 2 the 5dp default is 10px.
    var clipSize: Float = 5F.dp
        set(value) {
            field = value
            invalidate()
        }
    var borderSize: Float = 5F.dp
        set(value) {
            field = value
            invalidate()
        }

    /** Callers set the border in whole pixels or as a Float; both end up in borderSize. */
    fun setBorderSize(size: Number) {
        borderSize = size.toFloat()
    }

    var clipTopLeft: Boolean = true
        set(value) {
            field = value
            invalidate()
        }
    var clipBottomRight: Boolean = true
        set(value) {
            field = value
            invalidate()
        }
    var borderColor: Int = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }

    private val path = Path()
    private val strokePaint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = 0.5F.dp
            shader = LinearGradient(
                0F,
                0F,
                width.toFloat(),
                height.toFloat(),
                intArrayOf(
                    this@VisualTextView.safeGetColor(com.qualeren.art.ai.R.color.color_6695F309),
                    this@VisualTextView.safeGetColor(com.qualeren.art.ai.R.color.color_3395F309)
                ),
                floatArrayOf(0F, 1F),
                Shader.TileMode.CLAMP
            )
        }
    }

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            com.qualeren.ai.R.styleable.VisualTextView
        )
        // Attributes are read by index into the VisualTextView styleable array. The border width
        // defaults to 0, so no border is drawn unless one is set.
        clipSize = typedArray.getDimension(3, 5F.dp)
        clipTopLeft = typedArray.getBoolean(4, true)
        clipBottomRight = typedArray.getBoolean(2, true)
        borderSize = typedArray.getDimension(1, 0F.dp)
        borderColor = typedArray.getColor(0, Color.WHITE)
        typedArray.recycle()
    }

    // The path runs clockwise from the top edge. For a 100x40 view with a 10px cut on both
    // corners, the points are (10,0), (100,0), (100,30), (90,40), (0,40), (0,10), and then the
    // path closes.
    private fun drawClipPath(canvas: Canvas?) {
        path.reset()
        if (clipTopLeft) {
            path.moveTo(clipSize, 0F)
        } else {
            path.moveTo(0F, 0F)
        }
        path.lineTo(width.toFloat(), 0F)
        if (clipBottomRight) {
            path.apply {
                lineTo(width.toFloat(), height - clipSize)
                lineTo(width - clipSize, height.toFloat())
            }
        } else {
            path.lineTo(width.toFloat(), height.toFloat())
        }
        path.lineTo(0F, height.toFloat())
        if (clipTopLeft) {
            path.lineTo(0F, clipSize)
        }
        path.close()
        canvas?.clipPath(path)
    }

    // This clips the whole view, background included, before the superclass draws anything.
    override fun draw(canvas: Canvas?) {
        drawClipPath(canvas)
        super.draw(canvas)
    }

    override fun onDraw(canvas: Canvas?) {
        // The path is rebuilt and the clip applied again here so that the text is drawn inside the
        // shape and the path is current for the border.
        drawClipPath(canvas)
        super.onDraw(canvas)
        // A border is drawn only when it has a positive width and a color other than white, so a
        // white border never appears.
        if (borderSize > 0F && borderColor != Color.WHITE) {
            strokePaint.apply {
                // Clearing the shader makes the stroke use the plain borderColor instead of the
                // gradient.
                shader = null
                color = borderColor
                strokeWidth = borderSize
            }
            // The stroke is centred on the clip outline, so the half outside the clip is cut away.
            canvas?.drawPath(path, strokePaint)
        }
    }


}
