package com.qualeren.ai.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps inside a grid of [spanCount] columns: [horizontal] pixels between columns, split so
 * every cell keeps the same width, and [vertical] pixels between rows; none at the outer edges
 * unless [includeEdge]. Rows that span the whole width (a header, or the [footerAdapter]'s load
 * state item at the end) get no gaps; columns follow the GridLayoutManager's span lookup.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val horizontal: Int,
    private val vertical: Int,
    private val includeEdge: Boolean = false,
    private val footerAdapter: RecyclerView.Adapter<*>? = null,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // The position is NO_POSITION while the view is being removed, so it gets no offsets.
        if (position < 0) return
        val itemCount = parent.adapter?.itemCount ?: 0
        // The footer rows are taken to be the last footerAdapter.itemCount positions of the whole
        // adapter.
        if (footerAdapter != null && footerAdapter.itemCount > 0 && position >= itemCount - footerAdapter.itemCount) return
        val lookup = (parent.layoutManager as? GridLayoutManager)?.spanSizeLookup
        if (lookup != null && lookup.getSpanSize(position) >= spanCount) return
        // Without a GridLayoutManager, every item takes one span.
        val column = lookup?.getSpanIndex(position, spanCount) ?: (position % spanCount)
        val row = lookup?.getSpanGroupIndex(position, spanCount) ?: (position / spanCount)
        // Full-width rows above the first cell row are headers, so the first grid row is measured
        // from there, not from row 0.
        val firstRow = lookup?.getSpanGroupIndex(firstSpannedPosition(lookup, itemCount), spanCount) ?: 0
        if (includeEdge) {
            // Example with spanCount 4 and horizontal 12: left/right per column are 12/3, 9/6, 6/9
            // and 3/12. Each cell gives up 15 px, so all cells keep the same width.
            outRect.left = horizontal - column * horizontal / spanCount
            outRect.right = (column + 1) * horizontal / spanCount
            if (row == firstRow) {
                outRect.top = vertical
            }
            outRect.bottom = vertical
        } else {
            // Example with spanCount 4 and horizontal 12: left/right are 0/9, 3/6, 6/3 and 9/0.
            // Each gap between columns is 12, each cell gives up 9, and the outer edges get 0.
            outRect.left = column * horizontal / spanCount
            outRect.right = horizontal - (column + 1) * horizontal / spanCount
            if (row > firstRow) {
                outRect.top = vertical
            }
        }
    }

    /** The first position that is a cell of the grid (not a full-width row), 0 if none. */
    private fun firstSpannedPosition(lookup: GridLayoutManager.SpanSizeLookup, itemCount: Int): Int =
        (0 until itemCount).firstOrNull { lookup.getSpanSize(it) < spanCount } ?: 0
}
