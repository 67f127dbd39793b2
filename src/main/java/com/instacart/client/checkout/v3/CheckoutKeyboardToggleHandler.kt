/*
 * Passes each keyboard toggle flag to the consumer unchanged, wrapped in a ToggleKeyboard effect.
 */
package com.instacart.client.checkout.v3

import kotlin.Unit

internal class CheckoutKeyboardToggleHandler(
    private val consumer: ICCheckoutFlow.Consumer
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        consumer.onCheckoutEffect(ICCheckoutFlowEffect.ToggleKeyboard(it))
    }
}
