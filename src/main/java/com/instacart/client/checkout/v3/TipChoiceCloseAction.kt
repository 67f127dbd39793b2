/*
 * Callback that sends a CloseContract effect for its stored tip choice contract to the consumer
 * when invoked.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.checkout.v3.tip.ICTipChoiceContract

import kotlin.Unit

internal class TipChoiceCloseAction(
    val component: ICCheckoutFlow.Consumer,
    val contract: ICTipChoiceContract
) : Function0<Unit> {
    override fun invoke() {
        component.onCheckoutEffect(ICCheckoutFlowEffect.CloseContract(contract))
    }
}
