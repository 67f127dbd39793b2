/*
 * Diffs list items using ICIdentifiable ids for identity, equals for content, and optionally the
 * new item as the change payload.
 */
package com.instacart.client.core.recycler

import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.models.ICIdentifiable

class ICIdentifiableDiffer(private val usePayload: Boolean): ICDiffer<Any> {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Both items are cast, so comparing any item that isn't ICIdentifiable throws
        // ClassCastException.
        return (oldItem as ICIdentifiable).id == (newItem as ICIdentifiable).id
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    /**
     * Returns the new item as the payload when usePayload is true, and null otherwise.
     */
    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        return if (usePayload) {
            newItem
        } else {
            null
        }
    }
}
