/*
 * Sends a ReturnToStoreFront effect carrying the stored contract and the flag, passing a null flag
 * through unchanged.
 */
package com.instacart.client.checkout.v3

import kotlin.Unit

internal class ReturnToStoreFrontHandler(
    private val consumer: ICCheckoutFlow.Consumer,
    private val contract: ICCheckoutContract
) : Function1<Boolean?, Unit> {
    override fun invoke(it: Boolean?) {
        consumer.onCheckoutEffect(ICCheckoutFlowEffect.ReturnToStoreFront(contract, it))
    }
}
