/*
 * Wraps each checkout-finished event, with the contract fixed at construction, into a
 * FinishCheckout effect sent to the consumer.
 */
package com.instacart.client.checkout.v3

import kotlin.Unit

internal class CheckoutFinishedHandler(
    private val consumer: ICCheckoutFlow.Consumer,
    private val contract: ICCheckoutContract
) : Function1<ICCheckoutFinishedEvent, Unit> {
    override fun invoke(event: ICCheckoutFinishedEvent) {
        consumer.onCheckoutEffect(ICCheckoutFlowEffect.FinishCheckout(contract, event))
    }
}
