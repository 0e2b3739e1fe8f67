/*
 * Draws a ring progress indicator whose arc is stroked with a two-colour diagonal gradient and
 * round caps, over a translucent white track. setProgress animates currentProgress to a target
 * over 100 ms, and each update stores the value and invalidates the view. onDraw converts that
 * value to a sweep from the top. onSizeChanged builds the bounding square, rebuilds the gradient
 * for the new size and hands it to the progress paint. The square must exist before drawing, so a
 * size pass must come before the first onDraw.
 */
package com.qualeren.ai.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.qualeren.art.ai.R
import kotlin.math.min

class GradientCircularProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private lateinit var paint: Paint
    private lateinit var shader: LinearGradient
    private lateinit var bgPaint: Paint
    private var radius = 0 // 半径
    private var currentProgress = 0 // 当前动画进度
    private val startAngle = -90f // 起始角度，0度位于水平向右方向，逆时针90度
    private val maxProgress = 100 // 总进度
    private val sweepAngle: Float
        get() = currentProgress.toFloat() / maxProgress * 360 // 角度 = 当前进度 / 总进度 * 360
    private lateinit var rectF: RectF // 绘制的边界矩形
    private lateinit var animator: ValueAnimator
    /**
     * Stroke width is 3 dp rounded to whole pixels, e.g. density 3 gives 9.5, truncated to 9.
     */
    private val strokeWidth = (3 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    init {
        initPaints()
        initGradient()
        setupAnimator()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 当前进度
        canvas.drawArc(rectF, startAngle, sweepAngle, false, paint)
        // 底色
        canvas.drawArc(rectF, startAngle, 360f, false, bgPaint)
    }

    @SuppressLint("DrawAllocation")
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 设置矩形边界
        radius = min(w, h) / 2 - strokeWidth
        rectF = RectF(
            width / 2 - radius.toFloat(),
            height / 2 - radius.toFloat(),
            width / 2 + radius.toFloat(),
            height / 2 + radius.toFloat()
        )
        // 设置渐变颜色，这里以对角线方向的渐变为例
        val colors = intArrayOf(
            ContextCompat.getColor(context, R.color.color_1DBFFF),
            ContextCompat.getColor(context, R.color.color_FF4BFF)
        )
        val positions = floatArrayOf(0f, 1f)
        // The gradient runs from the top-left corner to the bottom-right corner of the current
        // size, and CLAMP holds the end colours beyond that line.
        shader = LinearGradient(
            0f, 0f, w.toFloat(), h.toFloat(),
            colors, positions, Shader.TileMode.CLAMP
        )
        // 更新paint的shader
        paint.shader = shader
    }

    private fun initPaints() {
        // 初始化画笔
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = this@GradientCircularProgressBar.strokeWidth.toFloat()
            // Round caps extend each end of the arc by half the stroke width past the swept angle.
            strokeCap = Paint.Cap.ROUND // 使进度条端点为圆形
        }

        bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = this@GradientCircularProgressBar.strokeWidth.toFloat()
            strokeCap = Paint.Cap.ROUND // 使进度条端点为圆形
            // The track also has round caps, though its full 360-degree sweep leaves no visible
            // ends.
            color = ContextCompat.getColor(context, R.color.color_4DFFFFFF)
        }
    }

    private fun initGradient() {
        val colors = intArrayOf(
            ContextCompat.getColor(context, R.color.color_1DBFFF),
            ContextCompat.getColor(context, R.color.color_FF4BFF)
        )
        val positions = floatArrayOf(0f, 1f)
        shader = LinearGradient(
            0f, 0f, width.toFloat(), height.toFloat(),
            colors, positions, Shader.TileMode.CLAMP
        )
    }

    private fun setupAnimator() {
        // The initial 0..100 range is replaced on each setProgress call; the listener is added
        // once.
        animator = ValueAnimator.ofInt(0, maxProgress).apply {
            addUpdateListener { animation: ValueAnimator ->
                onAnimationUpdate(animation)
            }
        }
    }

    private fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        currentProgress = valueAnimator.animatedValue as Int
        invalidate() // 重绘View
    }

    fun setProgress(progress: Int) {
        // Animating from the displayed value keeps repeated calls continuous, e.g. at 30 a call
        // with 80 runs 30 to 80.
        animator.setIntValues(currentProgress, progress)
        animator.duration = 100 // 可以根据需要调整动画持续时间
        animator.start()
    }

    fun getProgress(): Int {
        // Returns the animated value, which can trail the last requested target.
        return currentProgress
    }

}
