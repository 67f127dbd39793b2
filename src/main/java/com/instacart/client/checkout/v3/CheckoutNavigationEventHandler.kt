/*
 * Pairs each navigation event with the stored contract and sends them to the consumer as a
 * NavigationEvent effect.
 */
package com.instacart.client.checkout.v3

import kotlin.Unit

internal class CheckoutNavigationEventHandler(
    private val consumer: ICCheckoutFlow.Consumer,
    private val contract: ICCheckoutContract
) : Function1<ICCheckoutNavigationEvent, Unit> {
    override fun invoke(event: ICCheckoutNavigationEvent) {
        consumer.onCheckoutEffect(ICCheckoutFlowEffect.NavigationEvent(contract, event))
    }
}
