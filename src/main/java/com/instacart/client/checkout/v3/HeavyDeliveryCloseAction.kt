/*
 * Close callback handed to the heavy delivery formula as onClose; invoking it emits a
 * CloseHeavyDeliveryScreen effect for this contract.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.checkout.v3.heavydelivery.ICHeavyDeliveryContract

internal class HeavyDeliveryCloseAction(
    val component: ICCheckoutFlow.Consumer,
    val contract: ICHeavyDeliveryContract
) : Function0<Unit> {
  override fun invoke() {
    component.onCheckoutEffect(ICCheckoutFlowEffect.CloseHeavyDeliveryScreen(contract))
  }
}
