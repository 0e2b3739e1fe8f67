/*
 * An ImageFilterView that, after each onDraw on API 23 and above, sets the shared ripple drawable
 * as its foreground with SRC_IN tint mode. Below API 23 nothing is added.
 */
package com.qualeren.ai.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.qualeren.ai.base.R

class RippleImageFilterView : ImageFilterView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foregroundTintMode = PorterDuff.Mode.SRC_IN
            // A new drawable is fetched and assigned on every draw pass.
            foreground = context.resources.getDrawable(R.drawable.common_ripple, null)
        }
    }
}
