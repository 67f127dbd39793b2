/*
 * Toast callback for the pin pad; each message becomes a ShowToast effect on the checkout flow.
 */
package com.instacart.client.checkout.v3

internal class PinPadToastAction(
    val component: ICCheckoutFlow.Consumer
) : Function1<String, Unit> {
  override fun invoke(message: String) {
    component.onCheckoutEffect(ICCheckoutFlowEffect.ShowToast(message))
  }
}
