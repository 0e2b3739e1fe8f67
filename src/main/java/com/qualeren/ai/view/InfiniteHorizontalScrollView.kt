/*
 * A horizontal scroll view that jumps its scroll position back into a middle band whenever it
 * nears either end. Its first child's measured width is treated as three equal items plus one 16
 * dp margin. Each scroll change recomputes these sizes and may call scrollTo.
 */
package com.qualeren.ai.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import java.util.Timer

class InfiniteHorizontalScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private var childWidth = 0
    private var timer: Timer? = null
    private var container: View? = null

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        container = child
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Assumes at least one child; the width is refreshed on every measure pass.
        childWidth = getChildAt(0).measuredWidth
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // 设置间距（水平）
        val itemMargin = (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        // 子视图宽度去掉间距后按3项均分
        val itemWidth = (childWidth - itemMargin) / 3f
        // 重新开始保留的一个item
        val onePageTimeWidth = (8 * Resources.getSystem().displayMetrics.density + 0.5f).toInt() + itemWidth

        // With density 1 and childWidth 916, the margin is 16, itemWidth is 300 and
        // onePageTimeWidth is 308. l = 620 jumps to 308 + 4 = 312, and l = 100 jumps to 408.
        if (l >= itemMargin + (2 * itemWidth)) {
            scrollTo((onePageTimeWidth + (l - ((2 * itemWidth) + itemMargin))).toInt(), 0)
        } else if (l <= itemWidth) {
            scrollTo(onePageTimeWidth.toInt() + l, 0)
        }
    }
}
