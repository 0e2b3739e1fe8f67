/*
 * Reports each adapter position once, the first time its view shows at least the threshold share
 * of itself. Scroll callbacks and adapter change notifications both lead to checkVisibility, which
 * walks the layout manager's visible range and marks positions in reported. ReportObserver keeps
 * reported aligned with the adapter by shifting or resizing it. When the sizes don't match the
 * expected change, it rebuilds the array and loses all marks. The adapter must be set before
 * construction, and the array starts empty, so nothing is reported until the posted initialization
 * runs.
 */
package com.qualeren.ai.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * RecyclerView 可见项监听器
 *
 * @param recyclerView 要观察的 RecyclerView
 * @param onVisibilityChanged 当 item 首次进入可见区域时，回调 position
 */
class VisibleItemTracker(
    val recyclerView: RecyclerView,
    val onVisibilityChanged: (Int) -> Unit
) : RecyclerView.OnScrollListener() {

    // 记录每个 position 是否已被通知（BooleanArray，大小 = adapter.itemCount）
    var reported = BooleanArray(0)

    // true = 子 view 回调时把该位置重置为未通知，允许再次触发
    var clearOnDetach = false

    // 阈值（百分比），达到此值才触发通知
    var visibilityThresholdPercent = 50

    // true = 仅在拖拽滚动中检查可见性；false = 每次滚动都检查
    var enableScrollCallback = true

    /**
     * The adapter is captured once, so an adapter set on the RecyclerView later is not observed.
     */
    private val adapter = recyclerView.adapter ?: throw RuntimeException("recyclerview未设置adapter")

    init {
        recyclerView.addOnScrollListener(this)

        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {

            override fun onChildViewDetachedFromWindow(view: View) {
                if (clearOnDetach) {
                    // A detached view may have no layout position (-1); the indices check drops
                    // that case and any stale position.
                    val position = recyclerView.getChildLayoutPosition(view)
                    if (position in reported.indices) {
                        reported[position] = false
                    }
                }
            }

            override fun onChildViewAttachedToWindow(view: View) {}
        })

        adapter.registerAdapterDataObserver(ReportObserver())
        // 延迟 post 初始化 reported 数组
        recyclerView.post { initReported(this) }
    }

    /**
     * 获取当前可见 item 的 position 范围（first, last），-1 表示无效。
     * 支持：GridLayoutManager、LinearLayoutManager、StaggeredGridLayoutManager
     */
    private fun visiblePositionRange(lm: RecyclerView.LayoutManager): Pair<Int, Int> {
        var first: Int
        var last: Int

        if (lm is GridLayoutManager) {
            first = lm.findFirstVisibleItemPosition()
            last = lm.findLastVisibleItemPosition()
        } else if (lm is LinearLayoutManager) {
            first = lm.findFirstVisibleItemPosition()
            last = lm.findLastVisibleItemPosition()
        } else if (lm is StaggeredGridLayoutManager) {
            // Example: span firsts [3, 2] and lasts [8, 9] give the range (2, 9). A span with no
            // visible item can yield -1, and checkVisibility skips negative positions.
            val count = lm.spanCount
            val spanFirst = IntArray(count)
            val spanLast = IntArray(count)
            lm.findFirstVisibleItemPositions(spanFirst)
            lm.findLastVisibleItemPositions(spanLast)

            first = -1
            last = -1

            // 取各 span 中最小的 first 和最大的 last
            for (i in 0 until count) {
                if (i == 0) {
                    first = spanFirst[0]
                    last = spanLast[0]
                } else {
                    if (first > spanFirst[i]) first = spanFirst[i]
                    if (last < spanLast[i]) last = spanLast[i]
                }
            }
        } else {
            // An unsupported layout manager gives (-1, -1); checkVisibility skips position -1, so
            // nothing is reported.
            first = -1
            last = -1
        }
        return Pair(first, last)
    }

    // 用于计算可见矩形
    private val visibleRect = Rect()

    /**
     * 判断 view 是否在其父容器的可见矩形中，并且可见面积百分比达到阈值。
     */
    private fun isVisibleEnough(view: View?, thresholdPercent: Int): Boolean {
        if (view == null) return false
        // 获取 view 在其父容器中的可见矩形（相对于 view 自身的坐标）
        if (!view.getLocalVisibleRect(visibleRect)) {
            // 完全不可见
            return false
        }

        val itemH = view.height.toDouble()
        val itemW = view.width.toDouble()

        val visibleH = visibleRect.bottom.toDouble()
        val visibleW = visibleRect.right.toDouble()
        val top = visibleRect.top.toDouble()
        val left = visibleRect.left.toDouble()

        // 如果是完全裁剪的一边后显示，计算对应边占比
        val ratio = when {
            left != 0.0 -> (itemW - left) / itemW // 左边被裁剪，显示右边
            visibleW != itemW -> visibleW / itemW  // 右边被裁剪，显示左边
            top != 0.0 -> (itemH - top) / itemH  // 上边被裁剪，显示下边
            visibleH != itemH -> visibleH / itemH  // 下边被裁剪，显示上边
            else -> 1.0  // 完全可见
        }

        // The comparison is inclusive, so exactly half visible passes the default threshold.
        return (ratio * 100) >= thresholdPercent
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // deferred is true only while the user drags; settling after a fling clears it, and going
        // idle runs a final check.
        deferred = newState == RecyclerView.SCROLL_STATE_DRAGGING
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 滚动停止，进行确认检查
            checkVisibility()
        }
    }

    private var deferred = false

    /**
     * With enableScrollCallback on, frames of a fling are not checked, and items are confirmed
     * when scrolling goes idle.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // 拖拽中，或关闭 enableScrollCallback 时，滚动过程中检查可见性
        if (!enableScrollCallback || deferred) {
            checkVisibility()
        }
    }

    /**
     * Clearing every mark lets all currently visible items be reported again at once.
     */
    fun resetReported() {
        reported.fill(false)
        checkVisibility()
    }

    fun checkVisibility() {
        val lm = recyclerView.layoutManager ?: return
        val range = visiblePositionRange(lm)
        val first = range.first
        val last = range.second
        if (first > last) return

        for (pos in first..last) {
            // 保护索引范围（以防 adapter 有变动）
            if (pos < 0 || pos >= reported.size) continue
            // A position fires at most once until a detach, a reset or an adapter change clears
            // its mark.
            if (!reported[pos]) {
                val view = lm.findViewByPosition(pos)
                if (isVisibleEnough(view, visibilityThresholdPercent)) {
                    reported[pos] = true
                    onVisibilityChanged.invoke(pos)
                }
            }
        }
    }

    private companion object {
        // 按 adapter 当前数量初始化 reported 并检查可见性
        private fun initReported(tracker: VisibleItemTracker) {
            // This replaces any array the observer built before the post ran, sized to the item
            // count at that moment.
            tracker.reported = BooleanArray(tracker.adapter.itemCount)
            tracker.checkVisibility()
        }
    }

    /** 通知更新 */
    private inner class ReportObserver : RecyclerView.AdapterDataObserver() {
        /**
         * Every mark is dropped, so visible items are reported again.
         */
        override fun onChanged() {
            // 重新分配（清空）并检查
            reported = BooleanArray(adapter.itemCount)
            checkVisibility()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            // 仅重置被影响的区间
            if (reported.size != adapter.itemCount) return onChanged()
            // The end index is exclusive, so exactly itemCount marks from positionStart are
            // cleared.
            reported.fill(false, positionStart, positionStart + itemCount)
            checkVisibility()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // 插入区间：将数组在指定位置扩展
            if (reported.size + itemCount != adapter.itemCount) return onChanged()
            val newArray = BooleanArray(reported.size + itemCount)
            // 先复制前半，再复制后半（插入位置保持 false）
            System.arraycopy(reported, 0, newArray, 0, positionStart)
            System.arraycopy(reported, positionStart, newArray, positionStart + itemCount, reported.size - positionStart)
            reported = newArray
            checkVisibility()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            if (fromPosition == toPosition) return
            if (reported.size != adapter.itemCount) return onChanged()

            // 逐位交换，把 fromPosition 的状态移动到 toPosition
            var previous = fromPosition
            // The walk swaps neighbours step by step, carrying one flag. Example: flags [a, b, c,
            // d] moved from 1 to 3 become [a, c, d, b]. itemCount is not read.
            for (i in IntProgression.fromClosedRange(fromPosition, toPosition, if (toPosition > fromPosition) 1 else -1)) {
                reported[previous] = reported[i].also { reported[i] = reported[previous] }
                previous = i
            }
            checkVisibility()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            // 删除区间：缩短数组，移除对应项
            if (reported.size - itemCount != adapter.itemCount) return onChanged()
            val newArray = BooleanArray(reported.size - itemCount)
            // 复制前半
            System.arraycopy(reported, 0, newArray, 0, positionStart)
            // 复制后半（跳过被删除的区间）
            System.arraycopy(reported, positionStart + itemCount, newArray, positionStart, reported.size - (positionStart + itemCount))
            reported = newArray
            checkVisibility()
        }
    }
}
