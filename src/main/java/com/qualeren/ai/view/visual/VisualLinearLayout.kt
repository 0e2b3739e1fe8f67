/*
 * Lays out children like a LinearLayout but clips the background and children to a polygon that
 * can cut the top-left and bottom-right corners diagonally, with an optional solid outline. XML
 * attributes fill the shape settings in the constructor, and each setter invalidates the view.
 * draw() resets the shared path, traces the polygon and clips the canvas before the framework
 * draws background, self and children; onDraw() traces the same polygon again, then strokes it
 * after the layout's own content.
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
import android.widget.LinearLayout
import com.qualeren.ai.R
import com.qualeren.ai.base.utils.safeGetColor

/**
 * 可自定义不规则背景的LinearLayout
 */
class VisualLinearLayout @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr) {

    private val path: Path = Path()

    /**
     * Lazily made only when onDraw draws a border; its gradient and stroke width are overwritten
     * there before use.
     */
    private val paint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = ((0.5f * Resources.getSystem().displayMetrics.density) + 0.5f).toInt().toFloat()

            val shaderColors = intArrayOf(this@VisualLinearLayout.safeGetColor(com.qualeren.art.ai.R.color.color_6695F309),
                this@VisualLinearLayout.safeGetColor(com.qualeren.art.ai.R.color.color_3395F309))

            // 渐变色的位置
            val positions = floatArrayOf(0f, 1f)
            shader = LinearGradient(0f, 0f, this@VisualLinearLayout.width.toFloat(),
                this@VisualLinearLayout.height.toFloat(), shaderColors, positions, Shader.TileMode.CLAMP)
        }
    }

    /**
     * 切角的size
     */
    var clipSize: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 边框的size
     */
    var borderSize: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 左上角
     */
    var clipTopLeft: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 右下角
     */
    var clipBottomRight: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 边框颜色
     */
    var borderColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    init {
        // 5 dp rounded to whole pixels, e.g. density 3 gives 15.5, truncated to 15; these are only
        // starting values for the reads below.
        clipSize = ((5 * Resources.getSystem().displayMetrics.density) + 0.5f).toInt().toFloat()
        borderSize = ((5 * Resources.getSystem().displayMetrics.density) + 0.5f).toInt().toFloat()
        clipTopLeft = true
        clipBottomRight = true
        borderColor = Color.WHITE

        context.obtainStyledAttributes(attrs, R.styleable.VisualLinearLayout).apply {
            clipSize = getDimension(R.styleable.VisualLinearLayout_clipSize, clipSize)
            clipTopLeft = getBoolean(R.styleable.VisualLinearLayout_clipTopLeft, true)
            clipBottomRight = getBoolean(R.styleable.VisualLinearLayout_clipBottomRight, true)
            // Default is 0 * density + 0.5 truncated, i.e. 0, so a layout with no borderSize
            // attribute gets no outline.
            borderSize = getDimension(R.styleable.VisualLinearLayout_borderSize,
                ((0 * Resources.getSystem().displayMetrics.density) + 0.5f).toInt().toFloat())
            borderColor = getColor(R.styleable.VisualLinearLayout_borderColor, Color.WHITE)
        }.recycle()
    }

    override fun draw(canvas: Canvas?) {

        // Resetting drops the previous frame's polygon so the shared path holds only this frame's
        // contour.
        path.reset()
        path.apply {
            // For a 200 by 80 layout with clipSize 10 and both flags on, the path runs (10,0),
            // (200,0), (200,70), (190,80), (0,80), (0,10) and closes back to the start.
            if (clipTopLeft) {
                moveTo(clipSize, 0f)
            } else {
                moveTo(0f, 0f)
            }

            lineTo(width.toFloat(), 0f)

            if (clipBottomRight) {
                lineTo(width.toFloat(), height - clipSize)
                lineTo(width - clipSize, height.toFloat())
            } else {
                lineTo(width.toFloat(), height.toFloat())
            }

            lineTo(0f, height.toFloat())

            if (clipTopLeft) {
                lineTo(0f, clipSize)
            }

            close()
        }
        // Children are drawn inside super.draw(), so this clip also cuts the children at the
        // slanted corners, not just the background.
        canvas?.clipPath(path)
        super.draw(canvas)
    }

    override fun onDraw(canvas: Canvas?) {

        // Rebuilt here because the stroke below traces the same outline; the second clip equals
        // the one from draw().
        path.reset()
        path.apply {
            if (clipTopLeft) {
                moveTo(clipSize, 0f)
            } else {
                moveTo(0f, 0f)
            }

            lineTo(width.toFloat(), 0f)

            if (clipBottomRight) {
                lineTo(width.toFloat(), height - clipSize)
                lineTo(width - clipSize, height.toFloat())
            } else {
                lineTo(width.toFloat(), height.toFloat())
            }

            lineTo(0f, height.toFloat())

            if (clipTopLeft) {
                lineTo(0f, clipSize)
            }

            close()
        }
        canvas?.clipPath(path)

        super.onDraw(canvas)

        // Only a positive width with a color other than white draws anything; a white border is
        // treated as none.
        if (borderSize > 0 && borderColor != Color.WHITE) {
            // Without clearing the shader, Paint would ignore borderColor and paint the gradient.
            paint.shader = null
            paint.color = borderColor
            paint.strokeWidth = borderSize

            // Half of the stroke falls outside the clip, so borderSize 8 shows about 4 px along
            // the edges.
            canvas?.drawPath(path, paint)
        }
    }
}
