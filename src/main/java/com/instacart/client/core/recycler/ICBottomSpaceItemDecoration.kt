/*
 * Adds bottom spacing below every item in the adapter's last row, for plain layouts and for
 * GridLayoutManager grids. Each setBottomInset call builds an inner decoration that captures the
 * inset value and adds it to the RecyclerView. This outer object adds no offsets of its own; it
 * only holds the list and its current inner decoration.
 */
package com.instacart.client.core.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICRecyclerViews

class ICBottomSpaceItemDecoration(
    private val recyclerView: RecyclerView
) : RecyclerView.ItemDecoration() {
    private var decoration: RecyclerView.ItemDecoration? = null

    /**
     * Walks forward from position, subtracting each item's span size (1 without a grid) from the
     * spans still free in the row. If the final adapter item is reached before the row overflows,
     * the row is the last one.
     */
    private fun isLastRow(recyclerView: RecyclerView, position: Int, spansLeft: Int): Boolean {
        val layoutManager = recyclerView.layoutManager
        val leftSpans = spansLeft - ((layoutManager as? GridLayoutManager)?.spanSizeLookup?.getSpanSize(position) ?: 1)
        // A negative remainder means this item wraps onto a new row, so the row being checked
        // isn't the last.
        if (leftSpans < 0) {
            return false
        }
        return if (position == ICRecyclerViews.getItemCount(recyclerView) - 1) {
            true
        } else {
            isLastRow(recyclerView, position + 1, leftSpans)
        }
    }

    fun setBottomInset(value: Int) {
        // The previous inner decoration is removed first, so only one inset is applied at a time.
        decoration?.also(recyclerView::removeItemDecoration)
        decoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val viewPosition = parent.getChildAdapterPosition(view)
                if (viewPosition == RecyclerView.NO_POSITION) {
                    return
                }
                val showInset = if (viewPosition == ICRecyclerViews.getItemCount(parent) - 1) {
                    true
                } else {
                    val (spanCount, spanSize, spanIndex) = when(val layoutManager = parent.layoutManager) {
                        is GridLayoutManager -> {
                            Triple(
                                layoutManager.spanCount,
                                layoutManager.spanSizeLookup.getSpanSize(viewPosition),
                                layoutManager.spanSizeLookup.getSpanIndex(viewPosition, layoutManager.spanCount)
                            )
                        }
                        else -> {
                            Triple(1, 1, 0)
                        }
                    }
                    // With spanCount 4, an item at spanIndex 1 with spanSize 2 leaves 1 free span.
                    // If the next item is the last one and has size 1, it fits and the inset is
                    // shown. A result of 0 means the row is full and this item isn't last; without
                    // a grid this is always 0.
                    val leftSpans = spanCount - (spanIndex + spanSize)
                    when (leftSpans) {
                        0 -> false
                        else -> isLastRow(parent, viewPosition + 1, leftSpans)
                    }
                }
                if (showInset) {
                    outRect.set(0, 0, 0, value)
                } else {
                    outRect.set(0, 0, 0, 0)
                }
            }
        }.also {
            recyclerView.addItemDecoration(it)
        }
    }
}
