/*
 * Sets each cell's outRect so that neighbours in a row split spacing evenly and rows sit spacing
 * apart. getItemOffsets turns the adapter position into a column and derives the left and right
 * insets from that column. The includeEdge branch also pads the outer edges.
 */
package app.ui.common

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing around the cells of a grid of spanCount columns, edges included when includeEdge
 * is set. The first headerCount() items are not cells; in a GridLayoutManager the column comes
 * from its span lookup, so full-width rows get no side spacing and never shift the columns.
 */
class GridSpacingDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean,
    private val headerCount: (() -> Int)? = null
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapterPosition = parent.getChildAdapterPosition(view)
        val lookup = (parent.layoutManager as? GridLayoutManager)?.spanSizeLookup
        // Views with no adapter position (NO_POSITION, -1) and items spanning the whole row get no
        // offsets.
        if (adapterPosition < 0 || lookup?.getSpanSize(adapterPosition) == spanCount) return
        val position = adapterPosition - (headerCount?.invoke() ?: 0)
        if (lookup == null && position < 0) return
        // With a GridLayoutManager the span index already allows for full-width rows. Without one,
        // position 7 in 3 columns is column 1.
        val column = lookup?.getSpanIndex(adapterPosition, spanCount) ?: (position % spanCount)
        if (includeEdge) {
            // Example with 3 columns and spacing 30: the lefts are 30, 20, 10 and the rights are
            // 10, 20, 30, so every inner gap and both outer edges are 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            // The same example without edges gives lefts 0, 10, 20 and rights 20, 10, 0, so inner
            // gaps stay 30 and the outer edges are flush.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) outRect.top = spacing
        }
    }
}
