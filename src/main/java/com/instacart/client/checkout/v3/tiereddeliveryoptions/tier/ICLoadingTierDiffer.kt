package com.instacart.client.checkout.v3.tiereddeliveryoptions.tier

import com.instacart.client.core.recycler.diff.ICDiffer

internal class ICLoadingTierDiffer : ICDiffer<Any> {
    // There is only ever one loading item, so any two items are the same one.
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = true

    /**
     * Contents never differ, since the model is a single object.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    /**
     * The new item itself is passed on as the change payload.
     */
    override fun getChangePayload(oldItem: Any, newItem: Any): Any? = newItem
}
