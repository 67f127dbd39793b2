package com.instacart.client.orderstatus.notifications.postdelivery

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * Pulls every item but the first back over its predecessor by [overlapDp], so a horizontal row of
 * images reads as an overlapping stack.
 */
class ICImageOverlapItemDecoration(
    context: Context,
    overlapDp: Int
) : RecyclerView.ItemDecoration() {

    private val overlapPx: Int = (overlapDp * context.resources.displayMetrics.density).roundToInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position > 0) {
            outRect.left = -overlapPx
        }
    }
}
