/*
 * Turns a delete callback and a fixed payment method into a no-argument function that calls it.
 */
package com.instacart.client.account.payments

import com.instacart.client.api.checkout.v3.ICV3PaymentMethod

private class PayPalRowsDeleteTap(private val onDeleteTap: (ICV3PaymentMethod) -> Unit, private val method: ICV3PaymentMethod) : () -> Unit {
    override fun invoke() {
        onDeleteTap(method)
    }
}
