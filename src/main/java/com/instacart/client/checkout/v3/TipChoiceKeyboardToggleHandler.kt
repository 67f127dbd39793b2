/*
 * Forwards each keyboard toggle flag from tip choice to the consumer as a ToggleKeyboard effect.
 */
package com.instacart.client.checkout.v3

import kotlin.Unit

internal class TipChoiceKeyboardToggleHandler(
    private val component: ICCheckoutFlow.Consumer
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        component.onCheckoutEffect(ICCheckoutFlowEffect.ToggleKeyboard(it))
    }
}
