package com.instacart.client.checkout.v3

/**
 * Forwards toast text from the PIN pad to the checkout flow as a ShowToast effect.
 */
internal class ICCheckoutFlowCreateFlowLambda9Toast(
    val component: ICCheckoutFlow.Consumer
) : Function1<String, Unit> {
  override fun invoke(it: String) {
    component.onCheckoutEffect(ICCheckoutFlowEffect.ShowToast(it))
  }
}
