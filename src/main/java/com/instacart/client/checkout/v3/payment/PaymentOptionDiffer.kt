/*
 * Tells the list differ how payment option rows relate: the same id means the same row, and full
 * equality means it is unchanged.
 */
package com.instacart.client.checkout.v3.payment

import com.instacart.client.core.recycler.diff.ICDiffer

class PaymentOptionDiffer : ICDiffer<Any?> {
    override fun areItemsTheSame(oldItem: Any?, newItem: Any?): Boolean {
        // Both items must be payment option models, or the casts throw.
        return (oldItem as ICPaymentOptionRenderModel).id == (newItem as ICPaymentOptionRenderModel).id
    }

    override fun areContentsTheSame(oldItem: Any?, newItem: Any?): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: Any?, newItem: Any?): Any {
        return newItem as ICPaymentOptionRenderModel
    }
}
