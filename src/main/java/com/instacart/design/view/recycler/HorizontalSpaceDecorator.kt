package com.instacart.design.view.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the items of a horizontal list: [endSpace] pixels before the first item and after the
 * last, [spaceBetweenItems] between neighbours, and [space] above and below each item.
 */
class HorizontalSpaceDecorator(
    private val endSpace: Int,
    private val spaceBetweenItems: Int,
    private val space: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val start = if (position == 0) endSpace else 0
        val end = if (position == state.itemCount - 1) endSpace else spaceBetweenItems
        if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            outRect.set(end, space, start, space)
        } else {
            outRect.set(start, space, end, space)
        }
    }
}
