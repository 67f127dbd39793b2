/*
 * Forwards each global action to the checkout consumer, wrapped in a GlobalAction effect, without
 * inspecting it.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.action.ICAction

import kotlin.Unit

internal class GlobalActionHandler(
    private val consumer: ICCheckoutFlow.Consumer
) : Function1<ICAction, Unit> {
    override fun invoke(event: ICAction) {
        consumer.onCheckoutEffect(ICCheckoutFlowEffect.GlobalAction(event))
    }
}
