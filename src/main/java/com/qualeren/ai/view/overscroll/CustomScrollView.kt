/*
 * A ScrollView adds a damping pull-back while over-scrolling. Each over-scroll step first scrolls
 * back against the delta by a third, then passes the same arguments on to the default ScrollView
 * handling.
 */
package com.qualeren.ai.view.overscroll

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * 自定义ScrollView的overScroll效果，越界时自己修改view的位移
 */
class CustomScrollView : ScrollView {
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    // 按 deltaY 的三分之一反向滚动，形成阻尼效果
    override fun overScrollBy(
        deltaX: Int, deltaY: Int, scrollX: Int, scrollY: Int, scrollRangeX: Int, scrollRangeY:
        Int, maxOverScrollX: Int, maxOverScrollY: Int, isTouchEvent: Boolean
    ): Boolean {
        // For example, a deltaY of 30 scrolls by -10. Integer division truncates toward zero, so
        // deltas from -2 to 2 add no movement.
        scrollBy(0, (-deltaY / 3))
        return super.overScrollBy(
            deltaX,
            deltaY,
            scrollX,
            scrollY,
            scrollRangeX,
            scrollRangeY,
            maxOverScrollX,
            maxOverScrollY,
            isTouchEvent
        )
    }
}
