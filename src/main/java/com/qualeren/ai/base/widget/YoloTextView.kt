/*
 * A text view that reads yoloTextStyle from its XML attributes and loads a Lato font through
 * TypefaceCache to match. The public weight setters can also switch the font later and redraw.
 */
package com.qualeren.ai.base.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.qualeren.ai.base.R
import com.qualeren.ai.base.utils.TypefaceCache

open class YoloTextView : AppCompatTextView {
    /**
     * Holds the raw attribute value: 0, 1 and 2 select a font, and any other value keeps the
     * default typeface.
     */
    private var textStyle = 0
    /**
     * Only this two-argument constructor exists, so the view is built from XML or with an explicit
     * attribute set.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.YoloTextView, 0, 0)
        textStyle = typedArray.getInt(R.styleable.YoloTextView_yoloTextStyle, 0)
        typedArray.recycle()
        // Values map as 0 to Regular, 1 to middle and 2 to Bold, through the constants at the
        // bottom of the file.
        when (textStyle) {
            NORMAL_TEXT_STYLE -> {
                setNormalWeight()
            }
            BOLD_TEXT_STYLE -> {
                setBoldWeight()
            }
            MIDDLE_TEXT_STYLE -> {
                setMiddleWeight()
            }
            else -> {}
        }
    }

    fun setBoldWeight(){
        typeface = TypefaceCache.loadTypeface(context.assets,"fonts/Lato-Bold.ttf")
        // Invalidating makes a font change made after inflation show on the next draw.
        invalidate()
    }

    fun setMiddleWeight(){
        typeface = TypefaceCache.loadTypeface(context.assets,"fonts/Lato-Bold.ttf")
        invalidate()
    }

    fun setNormalWeight(){
        typeface = TypefaceCache.loadTypeface(context.assets,"fonts/Lato-Regular.ttf")
        invalidate()
    }
}

private const val NORMAL_TEXT_STYLE = 0
private const val BOLD_TEXT_STYLE = 2
private const val MIDDLE_TEXT_STYLE = 1
