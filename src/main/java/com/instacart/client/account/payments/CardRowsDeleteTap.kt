/*
 * Binds one payment method to a delete callback as a no-argument function that forwards it.
 */
package com.instacart.client.account.payments

import com.instacart.client.api.checkout.v3.ICV3PaymentMethod

private class CardRowsDeleteTap(private val onDeleteTap: (ICV3PaymentMethod) -> Unit, private val method: ICV3PaymentMethod) : () -> Unit {
    override fun invoke() {
        onDeleteTap(method)
    }
}
