/*
 * Diffs item change rows: identity by key, contents by data class equality, and the new spec as
 * the change payload.
 */
package com.instacart.client.orderchanges.change

import com.instacart.client.core.recycler.diff.ICDiffer

class ICItemChangeDiffer : ICDiffer<Any> {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Every method here casts both items, so a row of any other type throws
        // ClassCastException.
        return (oldItem as ICItemChangeSpec).key == (newItem as ICItemChangeSpec).key
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem as ICItemChangeSpec == newItem as ICItemChangeSpec
    }

    /**
     * The cast of oldItem only checks its type; the result always carries the new spec whole.
     */
    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        val new = newItem as ICItemChangeSpec
        oldItem as ICItemChangeSpec
        return new
    }
}
