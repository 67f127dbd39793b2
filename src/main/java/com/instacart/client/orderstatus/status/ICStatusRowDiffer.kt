package com.instacart.client.orderstatus.status

import com.instacart.client.core.recycler.diff.ICDiffer

class ICStatusRowDiffer() : ICDiffer<Any?> {
    override fun areContentsTheSame(oldItem: Any?, newItem: Any?): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: Any?, newItem: Any?): Boolean {
        // There is only one status row, so any two items are the same item
        return true
    }

    /**
     * The payload is the whole new item, so a partial rebind gets the full new model.
     */
    override fun getChangePayload(oldItem: Any?, newItem: Any?): Any? {
        return newItem
    }
}
