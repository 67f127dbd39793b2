/*
 * Compares delivery image models for list diffing: every pair counts as the same item, and
 * contents match only when the data classes are equal.
 */
package com.instacart.client.orderstatus.deliveryimage

import com.instacart.client.core.recycler.diff.ICDiffer

class ICDeliveryImageDiffer : ICDiffer<Any> {
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Throws if newItem is not a render model; otherwise the result is always true.
        return (newItem as ICDeliveryImageRenderModel)
            .run { true }
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        // The payload is the new model itself.
        return newItem as ICDeliveryImageRenderModel
    }
}
