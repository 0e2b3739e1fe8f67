package com.qualeren.ai.view

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/**
 * First-run guide: a dimmed layer over the activity's window with a hole around the target view
 * (a rounded rectangle, circle or ellipse) and a custom guide view on top. With contain the guide
 * view is laid over the whole layer (the caller places its content); otherwise it is put beside
 * the hole on the side [direction] names. Touches that no guide child takes go to the click
 * callback once setClickInfo() is called.
 */
class GuideView(context: Context?) : FrameLayout(context!!) {

    enum class MyShape { CIRCULAR, ELLIPSE, RECTANGULAR }

    enum class Direction { LEFT, TOP, RIGHT, BOTTOM }

    private var targetView: View? = null
    private var customGuideView: View? = null
    private var textGuideView: TextView? = null
    private var shape = MyShape.RECTANGULAR
    private var direction = Direction.BOTTOM
    private var radius = 0
    private var contain = false
    private var bgColor = 0xCC000000.toInt()
    private var onClick: ((MotionEvent) -> Unit)? = null
    private var clickEnabled = false
    private val hole = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    init {
        // Clears the no-draw flag a FrameLayout starts with, so this view's own draw pass runs.
        setWillNotDraw(false)
    }

    fun setTargetView(view: View) {
        targetView = view
    }

    fun setCustomGuideView(view: View) {
        customGuideView = view
    }

    fun setTextGuideView(view: TextView) {
        textGuideView = view
    }

    fun setShape(shape: MyShape) {
        this.shape = shape
    }

    fun setRadiusOne(radius: Int) {
        this.radius = radius
    }

    fun setDirection(direction: Direction) {
        this.direction = direction
    }

    fun setContain(contain: Boolean) {
        this.contain = contain
    }

    fun setBgColor(color: Int) {
        bgColor = color
    }

    fun setOnclickListener(listener: (MotionEvent) -> Unit) {
        onClick = listener
    }

    /** Sends the touches that reach the layer (not taken by the guide view) to the click callback. */
    fun setClickInfo() {
        clickEnabled = true
    }

    /** Adds the layer to the target's activity window; does nothing without a target. */
    fun show() {
        val target = targetView ?: return
        // Prefers the target's Activity and falls back to this view's context; shows nothing if
        // neither is an Activity.
        val decor = ((target.context as? Activity) ?: (context as? Activity))?.window?.decorView as? ViewGroup ?: return
        // Removes a layer that is already showing, so calling show() twice does not stack two
        // layers.
        hide()
        removeAllViews()
        customGuideView?.let { guide ->
            (guide.parent as? ViewGroup)?.removeView(guide)
            addView(guide, guide.layoutParams?.let { LayoutParams(it) }
                ?: LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        decor.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        visibility = View.VISIBLE
    }

    fun hide() {
        (parent as? ViewGroup)?.removeView(this)
    }

    /**
     * The hole is recomputed on every layout, in this layer's coordinates. For example, a target
     * at screen (100, 400) under a layer at (0, 80) gives a hole starting at (100, 320).
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val target = targetView ?: return
        val own = IntArray(2).also { getLocationOnScreen(it) }
        val at = IntArray(2).also { target.getLocationOnScreen(it) }
        hole.set(
            (at[0] - own[0]).toFloat(), (at[1] - own[1]).toFloat(),
            (at[0] - own[0] + target.width).toFloat(), (at[1] - own[1] + target.height).toFloat()
        )
        val guide = customGuideView ?: return
        // With contain, FrameLayout's normal layout places the guide. A guide that is no longer
        // this layer's child is left alone.
        if (contain || guide.parent !== this) return
        val (x, y) = when (direction) {
            // super.onLayout has already given the guide its width and height, which LEFT and TOP
            // need. Each side lines the guide up with the hole's left or top edge.
            Direction.LEFT -> hole.left - guide.width to hole.top
            Direction.TOP -> hole.left to hole.top - guide.height
            Direction.RIGHT -> hole.right to hole.top
            Direction.BOTTOM -> hole.left to hole.bottom
        }
        guide.layout(x.toInt(), y.toInt(), x.toInt() + guide.width, y.toInt() + guide.height)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // An offscreen layer, so CLEAR erases only the dim fill and not the window beneath it.
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        paint.color = if (bgColor == 0) Color.TRANSPARENT else bgColor
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        if (!hole.isEmpty) {
            when (shape) {
                // radius applies only to the rectangle.
                MyShape.RECTANGULAR -> canvas.drawRoundRect(hole, radius.toFloat(), radius.toFloat(), clearPaint)
                MyShape.ELLIPSE -> canvas.drawOval(hole, clearPaint)
                // The diameter is the longer side, so the circle covers the whole target. For
                // example, 100 x 60 gives radius 50.
                MyShape.CIRCULAR -> canvas.drawCircle(
                    hole.centerX(), hole.centerY(), maxOf(hole.width(), hole.height()) / 2f, clearPaint
                )
            }
        }
        canvas.restoreToCount(layer)
        // Children are drawn after the layer is restored, so the guide view is not dimmed.
        super.dispatchDraw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_UP calls back, once per tap. Before setClickInfo(), taps are swallowed
        // silently.
        if (clickEnabled && event.actionMasked == MotionEvent.ACTION_UP) {
            onClick?.invoke(event)
        }
        // The layer takes every touch, so nothing under it reacts while the guide shows.
        return true
    }
}
