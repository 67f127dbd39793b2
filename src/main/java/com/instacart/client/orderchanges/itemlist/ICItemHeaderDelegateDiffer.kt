/*
 * Diffs ICItemHeaderSpec rows. A matching key identifies the row, data-class equality of text and
 * key decides unchanged contents, and the new spec is the change payload.
 */
package com.instacart.client.orderchanges.itemlist

import com.instacart.client.core.recycler.diff.ICDiffer

class ICItemHeaderDelegateDiffer : ICDiffer<Any> {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as ICItemHeaderSpec).key == (newItem as ICItemHeaderSpec).key
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as ICItemHeaderSpec
        newItem as ICItemHeaderSpec
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any {
        oldItem as ICItemHeaderSpec
        newItem as ICItemHeaderSpec
        return newItem
    }
}
