/*
 * A ConstraintLayout that clips its children to a rounded rectangle and shows the shared ripple
 * drawable, as the foreground on API 23+ and as the background below that. The corner radius comes
 * from the round attribute. When that attribute is missing or negative the layout becomes a pill,
 * and dispatchDraw resets the radius to half the current height on every pass.
 */
package com.qualeren.ai.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.qualeren.ai.base.R

open class RippleConstraintLayout: ConstraintLayout {
    private val path = Path()
    private val rectF = RectF()
    private var cornerRadius = -1f
    private var pill = false
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RippleConstraintLayout)
        // Defaults to -1 when round is not set, so a missing attribute selects pill mode.
        cornerRadius = typedArray.getDimension(R.styleable.RippleConstraintLayout_round, -1f)
        if (cornerRadius < 0) {
            pill = true
            // Height is still 0 during construction, before layout, so this value is replaced in
            // dispatchDraw.
            cornerRadius = height / 2f
        }
        typedArray.recycle()
    }

    override fun dispatchDraw(canvas: Canvas?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foregroundTintMode = PorterDuff.Mode.SRC_IN
            foreground = ResourcesCompat.getDrawable(resources, R.drawable.common_ripple, null)
        } else {
            background = ResourcesCompat.getDrawable(resources, R.drawable.common_ripple, null)
        }
        path.reset()
        // Kotlin's index-set operator calls RectF.set(left, top, right, bottom), covering the full
        // view bounds.
        rectF[0f, 0f, width.toFloat()] = height.toFloat()
        if (pill) {
            // For example, a height of 48 gives a radius of 24, which makes both ends fully round.
            cornerRadius = height / 2f
        }
        path.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW)
        // The clip is applied before the children are drawn through
        // super.dispatchDraw.
        canvas?.clipPath(path)
        super.dispatchDraw(canvas)
    }
}
