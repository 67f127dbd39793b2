/*
 * Callback that sends a CloseContract effect for its stored tip contract to the consumer when
 * invoked.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.checkout.v3.tip2.ICTipContract

import kotlin.Unit

internal class TipCloseAction(
    val component: ICCheckoutFlow.Consumer,
    val contract: ICTipContract
) : Function0<Unit> {
    override fun invoke() {
        component.onCheckoutEffect(ICCheckoutFlowEffect.CloseContract(contract))
    }
}
