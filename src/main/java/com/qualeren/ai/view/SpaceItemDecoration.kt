package com.qualeren.ai.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps between the items of a linear list: [horizontal] pixels before every item but the first of
 * a horizontal list, [vertical] pixels above every item but the first of a vertical one.
 */
class SpaceItemDecoration(
    private val horizontal: Int,
    private val vertical: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION (-1), for a view being removed, and 0, for the first item, both get no gap,
        // so gaps fall only between items.
        if (position <= 0) return
        // Any other layout manager counts as vertical.
        val orientation = (parent.layoutManager as? LinearLayoutManager)?.orientation ?: RecyclerView.VERTICAL
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.left = horizontal
        } else {
            outRect.top = vertical
        }
    }
}
