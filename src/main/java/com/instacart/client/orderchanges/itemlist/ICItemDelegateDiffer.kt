/*
 * Compares ICItemSpec rows for list diffing. A matching key means the same item, and full data
 * equality means unchanged contents. On a change, the new spec is passed as the payload. Any
 * argument that is not an ICItemSpec throws ClassCastException.
 */
package com.instacart.client.orderchanges.itemlist

import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.orderchanges.shoppeditem.ICItemSpec

class ICItemDelegateDiffer : ICDiffer<Any> {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as ICItemSpec).key == (newItem as ICItemSpec).key
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as ICItemSpec
        newItem as ICItemSpec
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any {
        oldItem as ICItemSpec
        newItem as ICItemSpec
        return newItem
    }
}
