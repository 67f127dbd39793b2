/*
 * Handles a tap on a payment category: when its add action type is exactly "add_paypal_action" the
 * PayPal callback gets the category, otherwise the input's onAddPaymentMethod does.
 */
package com.instacart.client.account.payments

import com.instacart.client.api.checkout.v3.ICV3PaymentCategory

internal class ContentEventTap(
    private val category: ICV3PaymentCategory,
    private val onPayPalTap: (ICV3PaymentCategory) -> Unit,
    private val input: ICAccountPaymentFormula.Input
) : () -> Unit{

    override fun invoke() {
        if (category.addAction.type == "add_paypal_action") {
            onPayPalTap(category)
        } else {
            input.onAddPaymentMethod(category)
        }
    }
}
