/*
 * Close callback for the pin pad formula; invoking it sends a general CloseContract effect for
 * this pin pad contract.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.checkout.v3.ebt.pinpad.ICPinPadContract

internal class PinPadCloseAction(
    val component: ICCheckoutFlow.Consumer,
    val contract: ICPinPadContract
) : Function0<Unit> {
  override fun invoke() {
    component.onCheckoutEffect(ICCheckoutFlowEffect.CloseContract(contract))
  }
}
