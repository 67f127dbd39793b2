package com.instacart.client.checkout.v3

import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * True or false is forwarded unchanged as a keyboard toggle effect.
 */
internal class CheckoutKeyboardToggleHandler(
    private val consumer: ICCheckoutFlow.Consumer
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        consumer.onCheckoutEffect(ICCheckoutFlowEffect.ToggleKeyboard(it))
    }
}
