package com.bribeza.base.util

import android.view.View

/** Shows the view. */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Removes the view from the layout. */
fun View.gone() {
    // GONE frees the view's space in the layout, where INVISIBLE would keep it.
    visibility = View.GONE
}

/** Shows the view (same as [visible]). */
fun View.show() = visible()

/** Hides the view, out of the layout (same as [gone]). */
fun View.hide() = gone()

/** Puts a cover view over its control: shown and clickable, it takes the control's touches. */
fun lock(cover: View) {
    cover.visibility = View.VISIBLE
    // A clickable view consumes the touches it receives, so the control underneath stops getting
    // them.
    cover.isClickable = true
}
