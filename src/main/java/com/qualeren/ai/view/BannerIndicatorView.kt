/*
 * Draws a centred row of rounded bars; the bar at currentIndex is white and twice as wide as the
 * others. Sizes are fixed dp values converted with the system display density. setIndicatorCount
 * triggers a new measure, while setCurrentIndicatorIndex only triggers a redraw.
 */
package com.qualeren.ai.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.qualeren.ai.base.utils.safeGetColor
import com.qualeren.art.ai.R



class BannerIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    // 各个indicator之间的间距
    private val gap = (11 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    // 指示器的长高
    private val enabledWidth = (9 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    /**
     * Like gap and enabledWidth, it is rounded to the nearest pixel; at density 3 that gives a gap
     * of 33 px, a width of 27 px and a height of 18 px.
     */
    private val enabledHeight = (6 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    // 两个indicator的颜色
    private val disabledColor: Int = this.safeGetColor(R.color.color_FFFFFF_alpha30)
    private val enabledColor: Int = Color.WHITE

    private var indicatorCount = 0     // 指示器的数量
    private var currentIndex = 0       // 指示器列表中激活的indicator 对应的index
    private val paint: Paint = Paint()  // 画笔
    private val rectangle = RectF()    // 绘制区域

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
    }

    // 绘制所有指示器
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 计算中间点（center）的X坐标
        val cx = (width - paddingLeft - paddingRight) / 2.0f
        // 计算高度（h）
        val h = height - paddingTop - paddingBottom
        // Bars are spaced one pitch of enabledWidth + gap apart, symmetric about cx; with 3 bars
        // the offsets are -1, 0 and 1 pitches, and with 4 bars they are -1.5, -0.5, 0.5 and 1.5.
        for (i in 0 until indicatorCount) {
            // enabledWidth 启用坐标点的宽度(或直径，当元素为圆形时)
            // gap 坐标点之间的间距
            val midPadding = (enabledWidth + gap) * (i - (indicatorCount / 2.0f - 0.5f))
            // 根据索引计算每个指示器（indicator）的中点X坐标，通过在中心点基础上加上一个间隔偏移量
            val x = cx + midPadding
            // 设置绘制颜色，如果当前索引等于目标索引，则使用启用颜色，否则使用禁用颜色。
            val color = if (i == currentIndex) enabledColor else disabledColor
            paint.color = color
            // Inactive bars are enabledWidth wide; the active bar below is twice that around the
            // same centre, so it extends enabledWidth/2 into each neighbouring gap.
            if (i != currentIndex) {
                rectangle.set(
                    x - enabledWidth / 2.0f, 0.0f,
                    x + enabledWidth / 2.0f, h.toFloat()
                )
                canvas.drawRoundRect(rectangle, height / 2.0f, height / 2.0f, paint)
            } else {
                // 绘制矩形，当前索引对应的indicator是激活状态
                rectangle.set(
                    x - enabledWidth, 0.0f,
                    x + enabledWidth, h.toFloat()
                )
                canvas.drawRoundRect(rectangle, height / 2.0f, height / 2.0f, paint)
            }
        }
    }

    // 测量视图的大小
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // indicatorCount指示器的数量
        // 宽度 = 左右内边距 + indicator的宽度加上间隔 - 最后一个多余的间隔
        val w = paddingLeft + paddingRight + (enabledWidth + gap) * indicatorCount - gap
        val h = paddingTop + paddingBottom + enabledHeight
        // With zero indicators, w would be the padding minus one gap, so the normal View
        // measurement is used instead.
        if (indicatorCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // getDefaultSize uses the parent's size for AT_MOST and EXACTLY specs and uses the
            // computed size only for UNSPECIFIED; for 3 bars at density 3, the computed width is 3
            // × 60 − 33 = 147 px plus padding.
            setMeasuredDimension(
                getDefaultSize(w, widthMeasureSpec),
                getDefaultSize(h, heightMeasureSpec)
            )
        }
    }

    /**
     * @param currentIndicatorIndex 当前指示器索引，0 开始
     */
    fun setCurrentIndicatorIndex(currentIndicatorIndex: Int) {
        // There is no bounds check; an index outside 0 until indicatorCount leaves every bar drawn
        // inactive.
        this.currentIndex = currentIndicatorIndex
        invalidate()
    }

    fun setIndicatorCount(indicatorCount: Int) {
        // currentIndex is not reset here, so it can point past a smaller new count.
        this.indicatorCount = indicatorCount
        // 触发 布局 重新测量 onMeasure()
        requestLayout()
    }
}
