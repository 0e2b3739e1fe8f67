/*
 * Extension helpers for views. Several attach a window-insets listener that copies system bar
 * sizes into padding or margins, and others add the status or navigation bar height to a view's
 * height or margin once. The padding and margin helpers, given false, clear the view's insets
 * listener. The remaining helpers test whether a touch falls inside views, round a view's corners,
 * give press feedback, drop repeat clicks within an interval by storing the last click time as a
 * view tag, read colors without throwing, and estimate how much of a view is visible.
 */
package com.qualeren.ai.base.utils

import android.content.Context
import android.content.res.Configuration
import android.graphics.Outline
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.blankj.utilcode.util.BarUtils

/**
 * View tag key under which throttle stores the last accepted click time in milliseconds.
 */
private const val CLICK_TAG_KEY = -2076695469
/**
 * Interval in milliseconds that throttle uses when it receives 0.
 */
private const val DEFAULT_INTERVAL = 500
/**
 * Runs via post so that height holds the laid-out size. In portrait it adds the status bar height,
 * so 56 px plus 24 px gives 80 px; in landscape it reassigns the same height. Each call adds
 * again, because it reads the current height.
 */
fun View.setTopInsetHeight(enabled: Boolean) {
   post {
       if (enabled) {
           val height = this.height
           val isLandscape: Boolean = this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
           val paddingTopHeight = if (isLandscape) 0 else BarUtils.getStatusBarHeight()
           val lp = layoutParams.apply {
               this.height = height + paddingTopHeight
           }
           layoutParams = lp
       }
   }
}
//处理顶部内边距
fun View.setTopInsetPadding(enabled: Boolean) {
    // The listener replaces only the top padding, using the system bar top inset in portrait and 0
    // in landscape. It returns the insets unchanged so they keep dispatching.
    if (enabled) {
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
            val isLandscape: Boolean = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            val cutoutAndStatusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val top = if (isLandscape) 0 else cutoutAndStatusBarInsets.top
            v.setPadding(v.paddingLeft, top, v.paddingRight, v.paddingBottom)
            insets
        }
    } else {
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
    }
}
//处理底部内边距
fun View.setBottomInsetPadding(enabled: Boolean) {
    // Bottom padding follows the system bar bottom inset only when that inset is no larger than
    // the navigation bar dimension. A larger inset leaves the earlier padding in place.
    if (enabled) {
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            //系统栏底部高度不超过导航栏高度时重设边距
            if (systemBars.bottom <= v.context.navigationBarHeight()) {
                v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, systemBars.bottom)
            }
            insets
        }
    } else {
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
    }
}

/**
 * Same as setTopInsetHeight, but adds the BarUtils navigation bar height in portrait.
 */
fun View.setBottomInsetHeight(enabled: Boolean) {
    post {
        if (enabled) {
            val height = this.height
            val isLandscape: Boolean = this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            val paddingTopHeight = if (isLandscape) 0 else BarUtils.getNavBarHeight()
            val lp = layoutParams.apply {
                this.height = height + paddingTopHeight
            }
            layoutParams = lp
        }
    }
}

/**
 *
 * @param enabled 是否使用margin处理
 */
fun View.setTopMarginWithInset(enabled: Boolean) {
    // Adds the status bar height to the current top margin once, right away and without a
    // listener. The view's layout params must be MarginLayoutParams for the cast below; origin
    // alone falls back to 0.
    if (enabled) {
        val origin = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        val isLandscape: Boolean = this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val paddingTopHeight = if (isLandscape) 0 else BarUtils.getStatusBarHeight()
        val lp = (layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(
                leftMargin, origin + paddingTopHeight,
                rightMargin, bottomMargin
            )
        }
        layoutParams = lp

    } else {
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
    }
}

/**
 *
 * @param enabled 是否使用margin处理
 */
fun View.setBottomMarginWithInset(enabled: Boolean) {
    if (enabled) {
        // The original bottom margin is captured once, when the listener is set, so each insets
        // pass sets origin plus the inset instead of stacking. For example, a 16 px origin and a
        // 48 px inset give 64 px on every pass.
        val origin = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            if (systemBars.bottom <= v.context.navigationBarHeight()) {
                val lp: ViewGroup.MarginLayoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
                lp.setMargins(
                    lp.leftMargin, lp.topMargin,
                    lp.rightMargin, systemBars.bottom + origin
                )
                v.layoutParams = lp
            }
            insets
        }
    } else {
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
    }
}

//处理垂直右边间距
fun View.setRightInsetPadding(enabled: Boolean) {
    if (enabled) {
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            //系统栏右侧宽度不超过导航栏高度时重设边距
            if (systemBars.right <= v.context.navigationBarHeight()) {
                // Right padding takes the system bar right inset only when that inset does not
                // exceed the navigation bar height dimension.
                v.setPadding(v.paddingLeft, v.paddingTop, systemBars.right, v.paddingBottom)
            }
            insets
        }
    } else {
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
    }
}

/**
 * Looks up the platform navigation_bar_height dimension by name and returns its pixel size, or 0
 * when no resource id is found.
 */
private fun Context.navigationBarHeight(): Int {
    val res = this.resources
    val resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (resourceId > 0) res.getDimensionPixelSize(resourceId) else 0
}

/**
 * Compares the event's raw screen coordinates with the view's on-screen bounds. Edges count as
 * outside because the comparisons are strict: a 50 by 40 view at (100, 200) accepts x strictly
 * between 100 and 150. Null arguments or a view that is not VISIBLE give false.
 */
fun isTouchInside(event: MotionEvent?, view: View?): Boolean {
    if (view == null || event == null || view.visibility != View.VISIBLE) {
        return false
    }
    val location = intArrayOf(0, 0)
    view.getLocationOnScreen(location)

    val left = location[0]
    val top = location[1]
    val bottom = top + view.height
    val right = left + view.width

    return (event.rawX > left && event.rawX < right
            && event.rawY > top && event.rawY < bottom)
}

/**
 * Null entries are skipped, and the loop stops at the first view containing the touch. An empty
 * list gives false.
 */
fun isAnyTouchInside(event: MotionEvent?, vararg views: View?): Boolean {
    for (view: View? in views) {
        if (view != null) {
            val res = isTouchInside(event, view)
            if (res) return true
        }
    }
    return false
}

//处理顶部和底部和左边间距
fun View.setLeftTopBottomInsetPadding(enabled: Boolean) {
    // In landscape, left padding takes the left inset and top is 0; in portrait, top takes the top
    // inset and left is 0. Bottom takes the bottom inset only when it fits within the navigation
    // bar height, otherwise 0. Right padding is kept.
    if (enabled) {
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
            val isLandscape: Boolean = this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE //横屏
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val bottom = if (systemBars.bottom <= v.context.navigationBarHeight()) systemBars.bottom else 0
            val top = if (isLandscape) 0 else systemBars.top //横屏不处理
            val left = if (isLandscape) systemBars.left else 0
            v.setPadding(left, top, v.paddingRight, bottom)
            insets
        }
    } else {
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
    }
}

/**
 * Clips the view to a rounded rectangle that uses the view's width and height read each time the
 * outline is requested.
 */
fun View.setRoundOutline(radius: Int) {
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            view?.let {
                outline?.setRoundRect(0, 0, this@setRoundOutline.width, this@setRoundOutline.height, radius.toFloat())
            }
        }
    }
}

/**
 * Shrinks the view to scale on press and animates it back to 1 over 100 ms on release or cancel.
 * Returning false leaves the event to the view's own handling, so clicks still fire. Setting this
 * touch listener replaces any earlier one, such as the one from addColorFilterClick.
 */
fun View.addScaleClick(scale: Float = 0.9f) {
    scaleX = 1.0f
    scaleY = 1.0f
    setOnTouchListener { view, motionEvent ->
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                scaleX = scale
                scaleY = scale
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                animate().scaleX(1f).scaleY(1f).duration = 100
                animate().start()
            }
        }
        false
    }
}

/**
 * Tints the image with the color resource while pressed and clears the filter on release or
 * cancel. The -1 check skips tinting when safeGetColor failed.
 */
fun ImageView.addColorFilterClick() {
    setOnTouchListener { view, motionEvent ->
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                val color = this.safeGetColor(com.qualeren.ai.base.R.color.color_4D000000)
                if (color != -1) setColorFilter(color, PorterDuff.Mode.SRC_IN)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                setColorFilter(null)
            }
        }
        false
    }
}

/**
 * Returns true when this click falls within the interval after the last accepted one. With
 * interval 0, so 500 ms, and a last accepted click at 1000, a click at 1300 returns true and keeps
 * 1000; a click at 1600 stores 1600 and returns false. A stored time later than now resets the tag
 * to 0 and lets the click through.
 */
fun View.throttle(interval: Long): Boolean {
    val actualInterval = if (interval == 0.toLong()) DEFAULT_INTERVAL.toLong() else interval
    val preClickTime = getTag(CLICK_TAG_KEY) as Long? ?: 0L
    val nowClickTime = System.currentTimeMillis()

    return when {
        preClickTime > nowClickTime -> {
            setTag(CLICK_TAG_KEY, 0L)
            false
        }
        nowClickTime - preClickTime < actualInterval -> {
            true
        }
        else -> {
            setTag(CLICK_TAG_KEY, nowClickTime)
            false
        }
    }
}

/**
 * Uses the default 500 ms interval.
 */
fun View.isThrottled(): Boolean = throttle(0L)

/**
 * One shared listener serves all the given views, but each view keeps its own last-click tag, so
 * throttling is per view. Null entries are ignored.
 */
fun setThrottledClickListeners(
    ids: Array<View?>,
    block: (View) -> Unit
) {
    val throttledClickListener = View.OnClickListener { view ->
        if (!view.isThrottled()) {
            block(view)
        }
    }

    ids.forEach { id ->
        if (id != null) {
            id.setOnClickListener(throttledClickListener)
        }
    }
}

/**
 * Uses the theme-aware overload from API 23 and the deprecated one below it. Any failure is
 * printed and returns -1.
 */
fun View.safeGetColor(@ColorRes resId: Int): Int {
    return try {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                context.resources.getColor(resId, null)
            }
            else -> {
                @Suppress("DEPRECATION")
                context.resources.getColor(resId)
            }
        }
    } catch (t: Throwable) {
        t.printStackTrace()
        -1
    }
}

/***
 *@desc 计算view可视区域是否达到指定百分比
 */
fun View?.isVisiblePercentAtLeast(visibilityPercent: Int): Boolean {
    // A null view, or one with no visible part, gives false.
    if(this == null) return false
    val rect = Rect()
    val isVisible = this.getLocalVisibleRect(rect)
    if (isVisible) {
        val heightVisible = this.height.toDouble()
        val widthVisible = this.width.toDouble()
        // Only the first clipped edge found, checked in the order left, right, top, bottom, sets
        // the fraction. For example, width 200 with rect.left 50 gives (200 - 50) / 200 = 0.75,
        // which is 75 percent.
        val areaVisible: Double = when {
            rect.left != 0 -> (widthVisible - rect.left) / widthVisible
            rect.right.toDouble() != widthVisible -> rect.right / widthVisible
            rect.top != 0 -> (heightVisible - rect.top) / heightVisible
            rect.bottom.toDouble() != heightVisible -> rect.bottom / heightVisible
            else -> 1.0
        }
        val percentVisible = areaVisible * 100
        return percentVisible >= visibilityPercent
    }
    return false
}
