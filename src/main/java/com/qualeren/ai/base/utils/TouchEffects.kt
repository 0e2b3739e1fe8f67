package com.qualeren.ai.base.utils

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View

/**
 * Widens the area that takes this view's touches by [extraDp] on each side (a small close button
 * stays easy to hit). The parent hands the touches on, so it takes one such view.
 */
fun View.expandTouchArea(extraDp: Int = 12) {
    val parentView = parent as? View ?: return
    // The work is posted so it runs after layout; before that getHitRect gives an empty rectangle.
    parentView.post {
        // This converts dp to px, rounded. Example: 12 dp at density 2.75 is 33 + 0.5 = 33.5,
        // which becomes 33 px.
        val extra = (extraDp * resources.displayMetrics.density + 0.5f).toInt()
        val bounds = Rect()
        getHitRect(bounds)
        bounds.inset(-extra, -extra)
        // A parent holds one delegate, so a second child's call replaces the first.
        parentView.touchDelegate = TouchDelegate(bounds, this)
    }
}

/**
 * Dims the view to half while it is pressed (true); false removes the effect. Clicks still reach
 * the view's own listener.
 */
fun View.applyAlphaEffect(enabled: Boolean) {
    if (!enabled) {
        setOnTouchListener(null)
        alpha = 1f
        return
    }
    setOnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> alpha = 0.5f
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> alpha = 1f
        }
        // Returning false leaves the event to the view, so clicks and pressed states still work.
        false
    }
}
