package com.qualeren.ai.base.widget

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The "go pro" button: it breathes (grows and shrinks a little) while it is on screen to draw
 * the eye.
 */
class GoProAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val breathing = ObjectAnimator.ofPropertyValuesHolder(
        this,
        PropertyValuesHolder.ofFloat(SCALE_X, 1f, 1.06f),
        PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 1.06f)
    ).apply {
        duration = 800
        // The scale goes from 1 to 1.06 and back, 800 ms each way, without end.
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        breathing.start()
    }

    override fun onDetachedFromWindow() {
        // The infinite animator is cancelled on detach so it does not keep running and holding the
        // view. It starts again on reattach.
        breathing.cancel()
        super.onDetachedFromWindow()
    }
}
