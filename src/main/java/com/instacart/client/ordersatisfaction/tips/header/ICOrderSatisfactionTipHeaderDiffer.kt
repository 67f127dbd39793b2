/*
 * Compares header rows: any two items count as the same row, their contents match when the specs
 * are equal, and the new spec is the change payload.
 */
package com.instacart.client.ordersatisfaction.tips.header

import com.instacart.client.core.recycler.diff.ICDiffer

class ICOrderSatisfactionTipHeaderDiffer : ICDiffer<Any> {
    /**
     * The casts here and below throw ClassCastException if an item is not a header spec.
     */
    override fun getChangePayload(oldItem: Any, newItem: Any) = newItem as ICOrderSatisfactionTipHeaderSpec
    override fun areItemsTheSame(oldItem: Any, newItem: Any) = true
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem as ICOrderSatisfactionTipHeaderSpec == newItem as ICOrderSatisfactionTipHeaderSpec
}
