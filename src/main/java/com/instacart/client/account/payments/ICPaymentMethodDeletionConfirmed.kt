package com.instacart.client.account.payments

import com.instacart.client.api.checkout.v3.ICV3PaymentMethod

/** Return the [ICV3PaymentMethod] via [onDeletionConfirmed] if confirmed */
private class ICPaymentMethodDeletionConfirmed(
    private val onDeletionConfirmed: (ICV3PaymentMethod?) -> Unit,
    private val method: ICV3PaymentMethod
) : (Boolean) -> Unit {
    /**
     * Reports the method when confirmed and null when cancelled, so the callback handles both
     * outcomes through one nullable parameter.
     */
    override fun invoke(confirmed: Boolean) {
        // Return null on cancel
        onDeletionConfirmed(if (confirmed) method else null)
    }
}
