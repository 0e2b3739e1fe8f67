package com.qualeren.ai.base.utils

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat

/**
 * Press feedback for the home and mine screens' controls.
 */
object ViewUtils {

    /**
     * Gives the view the theme's ripple as background: unbounded (spreading past the view) when
     * [isBorderLess], else inside the view's bounds.
     */
    fun setRipple(view: View, isBorderLess: Boolean = false) {
        val attr = if (isBorderLess) {
            android.R.attr.selectableItemBackgroundBorderless
        } else {
            android.R.attr.selectableItemBackground
        }
        val value = TypedValue()
        // The background is left as it is when the theme lacks the attribute or the attribute is
        // not a resource, such as an inline color.
        if (view.context.theme.resolveAttribute(attr, value, true) && value.resourceId != 0) {
            view.background = ContextCompat.getDrawable(view.context, value.resourceId)
        }
        // The ripple reacts to the pressed state, which needs a clickable view.
        view.isClickable = true
    }

    /**
     * With [enabled], each control of a bar (the direct children of a ViewGroup, or the view
     * itself) dims while pressed; false removes the effect.
     */
    fun setAlphaEnabled(view: View, enabled: Boolean) {
        if (view is ViewGroup) {
            // Only direct children get the effect. Deeper descendants and the group itself get
            // none.
            for (i in 0 until view.childCount) {
                view.getChildAt(i).applyAlphaEffect(enabled)
            }
        } else {
            view.applyAlphaEffect(enabled)
        }
    }
}
