/*
 * Lets a list row be swiped toward the start edge, moving only its foreground layer, and reports
 * each completed swipe to the adapter. While a swipe is drawn, the default ItemTouchHelper UI
 * utility translates only the main foreground layout, and the left edge of the learn-more layout
 * behind it follows the swipe offset. clearView puts both back in place. Drag flags are declared
 * for up and down, but long-press drag is turned off and onMove accepts every move.
 */
package com.mivonix.beamsdk.internal.widgets.CustomCallbacks

import android.graphics.Canvas
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.mivonix.beamsdk.internal.BeamSdk
import com.instacart.client.starmarket.R
import kotlin.math.max

internal class NonprofitDialogSlideAnimationCallback(var mAdapter: BeamSdk.ItemTouchHelperAdapter) :
    ItemTouchHelper.Callback() {
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The adapter receives the row's adapter position together with the holder and decides
        // what the swipe does.
        mAdapter.onItemSwipe(viewHolder.adapterPosition, viewHolder)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        val containerLeft = viewHolder.itemView.findViewById<RelativeLayout>(
            R.id.nonprofit_item_learn_more_parent
        )
        val foreground = viewHolder.itemView.findViewById<ConstraintLayout>(
            R.id.nonprofit_item_main_parent
        )
        // Resetting the left edge undoes the shift applied in onChildDraw, so the row starts its
        // next use with the learn-more layout back in place.
        containerLeft.left = 0

        getDefaultUIUtil().clearView(foreground)
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.START)
    }


    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float,
        actionState: Int, isCurrentlyActive: Boolean
    ) {
        val foreground = viewHolder.itemView.findViewById<ConstraintLayout>(R.id.nonprofit_item_main_parent)
        val containerLeft = viewHolder.itemView.findViewById<RelativeLayout>(
            R.id.nonprofit_item_learn_more_parent
        )
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Negative offsets clamp to 0: a dX of -120 leaves the left edge at 0, while a dX of
            // 80 moves it to 80.
            containerLeft.left = max(dX, 0f).toInt()
        }
        // Passing the foreground instead of the whole item view means only that layout is
        // translated, and the container behind it stays visible.
        getDefaultUIUtil().onDraw(
            c,
            recyclerView,
            foreground,
            dX,
            dY,
            actionState,
            isCurrentlyActive
        )
    }

    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (viewHolder != null) {
            val foreground = viewHolder.itemView.findViewById<ConstraintLayout>(
                R.id.nonprofit_item_main_parent
            )

            // Only the foreground layout gets the selected-state handling from the default UI
            // utility.
            getDefaultUIUtil().onSelected(foreground)
        }
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return true
    }
}
