/*
 * A LinearLayout that applies the shared ripple drawable after its children are drawn. On API 23+
 * it becomes the foreground with SRC_IN tint mode; on older versions it becomes the background.
 */
package com.qualeren.ai.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet
import android.widget.LinearLayout
import com.qualeren.ai.base.R

class RippleLinearLayout : LinearLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun dispatchDraw(canvas: Canvas?) {
        // Children are drawn before the drawable is assigned, and the assignment repeats on every
        // pass.
        super.dispatchDraw(canvas)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foregroundTintMode = PorterDuff.Mode.SRC_IN
            foreground = context.resources.getDrawable(R.drawable.common_ripple, null)
        } else {
            // Below API 23 the ripple replaces any background the layout already had.
            background = context.resources.getDrawable(R.drawable.common_ripple, null)
        }
    }
}
