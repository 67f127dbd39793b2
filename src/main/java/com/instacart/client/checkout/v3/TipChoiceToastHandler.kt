/*
 * Forwards each tip choice toast message to the consumer as a ShowToast effect.
 */
package com.instacart.client.checkout.v3

import kotlin.Unit

internal class TipChoiceToastHandler(
    private val component: ICCheckoutFlow.Consumer
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        component.onCheckoutEffect(ICCheckoutFlowEffect.ShowToast(it))
    }
}
