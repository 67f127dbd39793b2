/*
 * Forwards each checkout dialog it receives to the consumer as a ShowCheckoutDialog effect.
 */
package com.instacart.client.checkout.v3

import kotlin.Unit

internal class CheckoutDialogHandler(
    private val consumer: ICCheckoutFlow.Consumer
) : Function1<ICCheckoutDialog, Unit> {
    override fun invoke(it: ICCheckoutDialog) {
        consumer.onCheckoutEffect(ICCheckoutFlowEffect.ShowCheckoutDialog(it))
    }
}
