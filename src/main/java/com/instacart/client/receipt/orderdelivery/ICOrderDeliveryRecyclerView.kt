/*
 * Provides a RecyclerView for the order delivery list that adds diagnostic logging when measuring
 * fails and drops saved list state on newer API levels.
 */
package com.instacart.client.receipt.orderdelivery

import android.content.Context
import android.os.Build
import android.os.Parcelable
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.logging.ICLog

/**
 * When measuring fails with a ClassCastException, logs the adapter items from before
 * and after the measure pass and then rethrows the exception.
 */
class ICOrderDeliveryRecyclerView : RecyclerView {

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

  /**
   * Null when the adapter is not an ICOrderDeliveryAdapter, and then no items are logged for that
   * side.
   */
  private val items: List<Any>?
    get() = (adapter as? ICOrderDeliveryAdapter)?.items

  override fun onMeasure(widthSpec: Int, heightSpec: Int) {
    val initialItem = items

    try {
      super.onMeasure(widthSpec, heightSpec)
    } catch (cce: ClassCastException) {
      // Identity hashes show whether the adapter swapped its list during measuring; equal numbers
      // mean the same list object.
      val currentItems = items
      ICLog.d(
        "onMeasure called with initial items " +
          "${System.identityHashCode(initialItem)} and current " +
          "${System.identityHashCode(currentItems)}: "
      )
      ICLog.d("Initial items:")
      initialItem?.forEach { item -> ICLog.d(item.toString()) }
      ICLog.d("Current items:")
      currentItems?.forEach { item -> ICLog.d(item.toString()) }
      throw cce
    }
  }

  override fun onRestoreInstanceState(state: Parcelable?) {
    // Above Q, restoration runs with null, so the saved state is dropped; ICOrderDeliveryFragment
    // recreates the layout manager at the same threshold.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
      ICLog.d("Preventing recyclerView state restore")
      super.onRestoreInstanceState(null)
    } else {
      super.onRestoreInstanceState(state)
    }
  }
}
