/*
 * Tells the list diff how section rows change: an equal key means the same row, and data-class
 * equality means its content is unchanged.
 */
package com.instacart.client.orderstatus.items.section

import com.instacart.client.core.recycler.diff.ICDiffer

class ICOrderItemSectionAdapterDelegateDiffer() : ICDiffer<ICOrderItemSectionSpec> {
    override fun areItemsTheSame(first: ICOrderItemSectionSpec, second: ICOrderItemSectionSpec): Boolean {
        return first.key == second.key
    }

    override fun areContentsTheSame(first: ICOrderItemSectionSpec, second: ICOrderItemSectionSpec): Boolean {
        return first == second
    }

    /**
     * The payload is the whole new spec, not a per-field change.
     */
    override fun getChangePayload(first: ICOrderItemSectionSpec, second: ICOrderItemSectionSpec): Any? {
        return second
    }
}
