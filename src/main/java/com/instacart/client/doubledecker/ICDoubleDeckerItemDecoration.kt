package com.instacart.client.doubledecker

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the cards of the double decker grid: [margin] pixels between two cards, across and down;
 * the list's own padding gives the outer edges.
 */
internal class ICDoubleDeckerItemDecoration(
    private val margin: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        // The first column of a horizontal grid holds the first span's items; later columns are
        // spaced from the one before.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        if (position % spanCount != 0) {
            outRect.top = margin
        }
        if (position >= spanCount) {
            outRect.left = margin
        }
    }
}
