/*
 * RecyclerView that reports, for move events only, whether the touch lies over one of its bound
 * children that is itself a horizontally scrollable RecyclerView. It gives this answer through the
 * ICScrollableView contract.
 */
package com.instacart.client.cart.drawer

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import arrow.core.partially1
import com.instacart.client.core.views.util.locationOnScreen
import com.instacart.client.drawer.ICScrollableView

class ICPrioritizedRecyclerView(context: Context, attrSet: AttributeSet?) : RecyclerView(context, attrSet, 0), ICScrollableView {

  override fun delegateMotionEvent(event: MotionEvent): Boolean {
    // Scans positions 0 through itemCount inclusive. Positions without a bound view holder drop
    // out through mapNotNull, and with no adapter only position 0 is tried.
    return if (event.action == MotionEvent.ACTION_MOVE) {
      (0..(adapter?.itemCount ?: 0))
        .mapNotNull { findViewHolderForLayoutPosition(it) }
        .map { it.itemView }
        .filterIsInstance<RecyclerView>()
        .filter { it.layoutManager?.canScrollHorizontally() == true }
        .any(this::isEventOverRecyclerView.partially1(event))
    } else {
      false
    }
  }

  private fun isEventOverRecyclerView(event: MotionEvent, recyclerView: RecyclerView): Boolean {
    // Compares the event's x and y against the child's on-screen origin plus its measured size,
    // with every edge exclusive. A child at (0,400) that is 1080 by 300 matches x from 0 to 1080
    // and y from 400 to 700, both ends excluded.
    val (minX, minY) = recyclerView.locationOnScreen()
    return event.x > minX && event.x < recyclerView.measuredWidth + minX &&
      event.y > minY && event.y < recyclerView.measuredHeight + minY
  }
}
