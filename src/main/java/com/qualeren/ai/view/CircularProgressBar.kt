/*
 * Draws a ring progress indicator over a translucent filled disc, with a grey full-circle track
 * under a green arc that starts at the top. setProgress animates currentProgress from its present
 * value to the target in 100 ms, and each animator update stores the value and invalidates. onDraw
 * turns that value into a sweep angle. rectF is only assigned in onSizeChanged, so a size pass
 * must happen before the first draw.
 */
package com.qualeren.ai.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.qualeren.art.ai.R
import kotlin.math.min

class CircularProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private lateinit var paint: Paint
    private lateinit var bgPaint: Paint
    private lateinit var bgPaint2: Paint

    /**
     * Stroke width is 3 dp rounded to whole pixels from the system display metrics, e.g. density
     * 2.75 gives 8.25 + 0.5 = 8.75, truncated to 8.
     */
    private val strokeWidth = (3 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    private var currentProgress = 0 // 当前动画进度
    private val maxProgress = 100 // 总进度
    private val startAngle = -90f // 起始角度，0度位于水平向右方向，逆时针90度
    private lateinit var rectF: RectF // 绘制的边界矩形
    private var radius = 0 // 半径
    /**
     * Maps 0..100 onto 0..360 degrees, e.g. progress 25 gives 90 degrees; nothing clamps the
     * value, so the sweep follows whatever integer the animator produces.
     */
    private val sweepAngle: Float
        get() = currentProgress.toFloat() / maxProgress * 360 // 角度 = 当前进度 / 总进度 * 360

    private lateinit var animator: ValueAnimator

    init {
        initPaints()
        setupAnimator()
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
    }

    override fun onDraw(canvas: Canvas) {
        // 半透明背景圆
        canvas.drawCircle(width / 2F, height / 2F, width / 2F - strokeWidth, bgPaint2)

        super.onDraw(canvas)

        // 底色
        canvas.drawArc(rectF, startAngle, 360f, false, bgPaint)

        // 动画进度
        canvas.drawArc(rectF, startAngle, sweepAngle, false, paint)
    }

    private fun initPaints() {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = this@CircularProgressBar.strokeWidth.toFloat()
            color = ContextCompat.getColor(context, R.color.color_7EE917)
        }

        bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = this@CircularProgressBar.strokeWidth.toFloat()
            color = ContextCompat.getColor(context, R.color.color_A7A7A7)
        }

        bgPaint2 = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.color_000000_alpha60)
        }
    }

    private fun setupAnimator() {
        // The 0..100 range is replaced on every setProgress call; the update listener is attached
        // only once, here.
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
        // Starting from the currently shown value lets a call made mid-animation continue
        // smoothly, e.g. at 40 a call with 70 animates 40 to 70.
        animator.setIntValues(currentProgress, progress)
        animator.duration = 100 // 可以根据需要调整动画持续时间
        animator.start()
    }

    /**
     * Returns the animated value, which lags the requested target until the animation finishes.
     */
    fun getProgress(): Int {
        return currentProgress
    }

}
