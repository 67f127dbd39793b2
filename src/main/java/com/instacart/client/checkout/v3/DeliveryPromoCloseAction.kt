/*
 * Callback that asks the consumer to close the delivery promo modal for its stored contract each
 * time it is invoked.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.checkout.v3.deliverypromo.ICDeliveryPromoModalContract

import kotlin.Unit

internal class DeliveryPromoCloseAction(
    val component: ICCheckoutFlow.Consumer,
    val contract: ICDeliveryPromoModalContract
) : Function0<Unit> {
    override fun invoke() {
        component.onCheckoutEffect(ICCheckoutFlowEffect.CloseDeliveryPromoModal(contract))
    }
}
