/*
 * Draws an image clipped to a polygon whose top-left and bottom-right corners can be cut off
 * diagonally, with an optional solid outline along that polygon. The constructor reads clipSize,
 * borderSize, the corner flags and borderColor from XML, and each setter calls invalidate() so
 * later changes redraw. draw() builds the polygon into the shared path and clips the whole view to
 * it, then onDraw() rebuilds it, draws the image and strokes the outline on top.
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
import androidx.appcompat.widget.AppCompatImageView
import com.qualeren.ai.R
import com.qualeren.ai.base.utils.safeGetColor

/**
 * 可自定义不规则图片的ImageView
 */
class VisualImageView @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0): AppCompatImageView(context, attrs, defStyleAttr) {

    private val path: Path = Path()

    /**
     * Built on first use, which happens only when onDraw strokes a border; the gradient and stroke
     * width set here are replaced there before any drawing.
     */
    private val paint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = ((0.5f * Resources.getSystem().displayMetrics.density) + 0.5f).toInt().toFloat()

            val shaderColors = intArrayOf(this@VisualImageView.safeGetColor(com.qualeren.art.ai.R.color.color_6695F309),
                this@VisualImageView.safeGetColor(com.qualeren.art.ai.R.color.color_3395F309))

            // 渐变色的位置
            val positions = floatArrayOf(0f, 1f)
            shader = LinearGradient(0f, 0f, this@VisualImageView.width.toFloat(),
                this@VisualImageView.height.toFloat(), shaderColors, positions, Shader.TileMode.CLAMP)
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

    /** Callers set the border in whole pixels or as a Float; both end up in borderSize. */
    fun setBorderSize(size: Number) {
        // Goes through the borderSize setter, so it also calls invalidate().
        borderSize = size.toFloat()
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
        // Rounds 5 dp to whole pixels, e.g. density 2.75 gives 13.75 + 0.5 = 14.25, truncated to
        // 14; the attribute reads below override these starting values.
        clipSize = ((5 * Resources.getSystem().displayMetrics.density) + 0.5f).toInt().toFloat()
        borderSize = ((5 * Resources.getSystem().displayMetrics.density) + 0.5f).toInt().toFloat()
        clipTopLeft = true
        clipBottomRight = true
        borderColor = Color.WHITE

        context.obtainStyledAttributes(attrs, R.styleable.VisualImageView).apply {
            clipSize = getDimension(R.styleable.VisualImageView_clipSize, clipSize)
            clipTopLeft = getBoolean(R.styleable.VisualImageView_clipTopLeft, true)
            clipBottomRight = getBoolean(R.styleable.VisualImageView_clipBottomRight, true)
            // The fallback is 0 * density + 0.5 truncated, which is 0, so without an XML
            // borderSize no outline is drawn.
            borderSize = getDimension(R.styleable.VisualImageView_borderSize,
                ((0 * Resources.getSystem().displayMetrics.density) + 0.5f).toInt().toFloat())
            borderColor = getColor(R.styleable.VisualImageView_borderColor, Color.WHITE)
        }.recycle()
    }

    override fun draw(canvas: Canvas?) {

        // The path is shared with onDraw; resetting stops contours from earlier frames from piling
        // up.
        path.reset()
        path.apply {
            if (clipTopLeft) {
                // With width 100, height 50, clipSize 15 and both corners cut, the points are
                // (15,0), (100,0), (100,35), (85,50), (0,50), (0,15), and close() joins back to
                // (15,0).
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
        // Clipping before super.draw() keeps background, image and foreground inside the polygon;
        // clipSize is not clamped, so one above width or height moves corner points outside the
        // view.
        canvas?.clipPath(path)
        super.draw(canvas)
    }

    override fun onDraw(canvas: Canvas?) {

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

        // White acts as the "no outline" value: a white border is never stroked, even with a
        // positive width.
        if (borderSize > 0 && borderColor != Color.WHITE) {
            // While a shader is set, Paint uses it instead of color, so it is cleared for
            // borderColor to show.
            paint.shader = null
            paint.color = borderColor
            paint.strokeWidth = borderSize

            // The stroke is centred on the clipped path, so only its inner half shows, e.g. a
            // borderSize of 6 appears as 3 px.
            canvas?.drawPath(path, paint)
        }
    }
}
