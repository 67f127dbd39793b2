package com.instacart.client.core.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICRecyclerViews
import com.instacart.client.starmarket.R

/**
 * Item offsets for 'GridLayoutManager's. Items that do not fill the whole row get the specified
 * horizontal padding at the start and end of each row, half of the divider width between items
 * and [paddingBelowRows] below them. Full width items get no offsets.
 */
public class ICSpannedItemsPaddingDecoration(
    private val padding: Int,
    dividerWidth: Int,
    private val paddingBelowRows: Int
) : RecyclerView.ItemDecoration() {
    /**
     * Floor division: an odd divider width of 5 gives 2 on each side, 4 in total.
     */
    private val halfPadding: Int = Math.floorDiv(dividerWidth, 2)

    public override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Views not laid out by a GridLayoutManager get no offsets.
        val layoutParams: GridLayoutManager.LayoutParams = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        val spanCount: Int = ICRecyclerViews.getSpanCount(parent)
        // Full width items keep zero offsets.
        if (layoutParams.spanSize == spanCount) {
            return
        }
        val childAdapterPosition: Int = parent.getChildAdapterPosition(view)
        val spanIndex: Int = if (childAdapterPosition == RecyclerView.NO_POSITION) {
            // Views being removed have no adapter position, so the index cached at the last layout
            // is used; without one, no offsets are set.
            view.getTag(R.id.cached_span_index) as? Int ?: return
        } else {
            val layoutManager = parent.layoutManager
            val index: Int = if (layoutManager is GridLayoutManager) {
                layoutManager.spanSizeLookup.getSpanIndex(childAdapterPosition, spanCount)
            } else {
                // A non-grid manager is treated as a middle column.
                1
            }
            view.setTag(R.id.cached_span_index, index)
            index
        }
        outRect.bottom = paddingBelowRows

        when (spanIndex) {
            /* first item on the left */
            0 -> {
                outRect.left = padding
                outRect.right = halfPadding
            }
            /* last item on the right */
            spanCount - 1 -> {
                outRect.left = halfPadding
                outRect.right = padding
            }
            /* all items within the middle */
            else -> {
                outRect.left = halfPadding
                outRect.right = halfPadding
            }
        }
    }
}
