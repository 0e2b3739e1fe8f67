package com.qualeren.ai.base.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * A horizontal progress bar that moves to each new progress value with an animation.
 */
class AnimateHorizontalProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr) {

    override fun setProgress(progress: Int) {
        // Every call animates, including calls from code or XML attributes. setProgress(int,
        // boolean) needs API 24.
        setProgress(progress, true)
    }
}
