/*
 * Draws an image clipped to a shape with a slanted top edge and an optionally cut bottom-right
 * corner, plus an optional solid outline. The constructor reads clipSize, clipBottomRight,
 * borderSize and borderColor from XML, and every setter invalidates. draw() builds the shape into
 * the shared path and clips the view to it before the image is drawn; onDraw() rebuilds the same
 * shape and strokes it after the image when a border applies.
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
class VisualMysteriousImageView @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0): AppCompatImageView(context, attrs, defStyleAttr) {

    private val path: Path = Path()

    /**
     * Created lazily and only used by onDraw's border stroke, which replaces its shader and stroke
     * width before drawing.
     */
    private val paint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = ((0.5f * Resources.getSystem().displayMetrics.density) + 0.5f).toInt().toFloat()

            val shaderColors = intArrayOf(this@VisualMysteriousImageView.safeGetColor(com.qualeren.art.ai.R.color.color_6695F309),
                this@VisualMysteriousImageView.safeGetColor(com.qualeren.art.ai.R.color.color_3395F309))

            // 渐变色的位置
            val positions = floatArrayOf(0f, 1f)
            shader = LinearGradient(0f, 0f, this@VisualMysteriousImageView.width.toFloat(),
                this@VisualMysteriousImageView.height.toFloat(), shaderColors, positions, Shader.TileMode.CLAMP)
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
        // Rounds 5 dp to whole pixels; e.g. density 2 gives 10.5, truncated to 10. The attribute
        // reads below take over from these values.
        clipSize = ((5 * Resources.getSystem().displayMetrics.density) + 0.5f).toInt().toFloat()
        borderSize = ((5 * Resources.getSystem().displayMetrics.density) + 0.5f).toInt().toFloat()
        clipBottomRight = true
        borderColor = Color.WHITE

        context.obtainStyledAttributes(attrs, R.styleable.VisualMysteriousImageView).apply {
            clipSize = getDimension(R.styleable.VisualMysteriousImageView_clipSize, clipSize)
            clipBottomRight = getBoolean(R.styleable.VisualMysteriousImageView_clipBottomRight, true)
            // Fallback works out to 0, so no outline is drawn unless XML sets borderSize.
            borderSize = getDimension(R.styleable.VisualMysteriousImageView_borderSize,
                ((0 * Resources.getSystem().displayMetrics.density) + 0.5f).toInt().toFloat())
            borderColor = getColor(R.styleable.VisualMysteriousImageView_borderColor, Color.WHITE)
        }.recycle()
    }

    override fun draw(canvas: Canvas?) {

        // Clears the contour from the previous frame, since onDraw shares this path.
        path.reset()
        path.apply {
            // The top edge runs from clipSize * 4 down the left side up to the top-right corner;
            // with clipSize 10 on a 100 by 60 view the points are (0,40), (100,0), (100,50),
            // (90,60), (0,60).
            moveTo(0f, clipSize * 4)

            lineTo(width.toFloat(), 0f)

            if (clipBottomRight) {
                lineTo(width.toFloat(), height - clipSize)
                lineTo(width - clipSize, height.toFloat())
            } else {
                lineTo(width.toFloat(), height.toFloat())
            }

            lineTo(0f, height.toFloat())
            close()
        }
        // Clipping here, before super.draw(), keeps the background and image inside the slanted
        // shape; a clipSize * 4 larger than the height places the start point below the view.
        canvas?.clipPath(path)
        super.draw(canvas)
    }

    override fun onDraw(canvas: Canvas?) {

        // Same shape as in draw(), traced again so the border stroke below follows it.
        path.reset()
        path.apply {
            moveTo(0f, clipSize * 4)

            lineTo(width.toFloat(), 0f)

            if (clipBottomRight) {
                lineTo(width.toFloat(), height - clipSize)
                lineTo(width - clipSize, height.toFloat())
            } else {
                lineTo(width.toFloat(), height.toFloat())
            }

            lineTo(0f, height.toFloat())

            close()
        }
        canvas?.clipPath(path)

        super.onDraw(canvas)

        // A white borderColor disables the outline just like a zero width does.
        if (borderSize > 0 && borderColor != Color.WHITE) {
            // Paint draws a set shader instead of its color, so it is removed for borderColor to
            // apply.
            paint.shader = null
            paint.color = borderColor
            paint.strokeWidth = borderSize

            // Stroked after super.onDraw() so the outline sits over the image; being centred on
            // the clipped edge, only its inner half shows.
            canvas?.drawPath(path, paint)
        }
    }
}
