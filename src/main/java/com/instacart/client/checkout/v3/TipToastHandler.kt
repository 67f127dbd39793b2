package com.instacart.client.checkout.v3

import kotlin.Unit

/**
 * Forwards each tip screen toast message to the consumer as a ShowToast effect.
 */
internal class TipToastHandler(
    private val component: ICCheckoutFlow.Consumer
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        component.onCheckoutEffect(ICCheckoutFlowEffect.ShowToast(it))
    }
}
