/*
 * Checks each new touch against the on-screen bounds of the view that has focus. When the touch
 * falls outside that view, it hides the keyboard and drops focus; the touch is then handled as
 * usual.
 */
package com.qualeren.ai.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Root of the prompt screen: a touch outside the focused text field closes the soft keyboard.
 */
class TouchConstraintlayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val focused = findFocus()
            // rawX and rawY are screen coordinates, so bounds are taken on screen too; e.g. a
            // field at (0, 300) sized 1080×120 covers y 300 to 419.
            if (focused != null && !focused.isPointInside(ev.rawX, ev.rawY)) {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(focused.windowToken, 0)
                focused.clearFocus()
            }
        }
        // Never intercepts itself, so children still get the touch that closed the keyboard.
        return super.onInterceptTouchEvent(ev)
    }

    private fun android.view.View.isPointInside(x: Float, y: Float): Boolean {
        val location = IntArray(2)
        getLocationOnScreen(location)
        return x >= location[0] && x < location[0] + width && y >= location[1] && y < location[1] + height
    }
}
