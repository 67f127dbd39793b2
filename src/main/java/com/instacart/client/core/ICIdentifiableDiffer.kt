/*
 * Treats ICIdentifiable items as the same when their ids match. When the new item implements
 * ICUsesCustomPayload, that item is used as the change payload.
 */
package com.instacart.client.core

import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.models.ICIdentifiable

object ICIdentifiableDiffer : ICDiffer<ICIdentifiable> {

    override fun areItemsTheSame(old: ICIdentifiable, new: ICIdentifiable): Boolean {
        return old.id == new.id
    }

    override fun getChangePayload(old: ICIdentifiable, new: ICIdentifiable): Any? {
        return if (new is ICUsesCustomPayload) {
            new
        } else {
            // Null means no partial-update payload.
            null
        }
    }

}
