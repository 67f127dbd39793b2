/*
 * Forwards each action raised by the pin pad to the checkout component's relay as a PerformAction
 * intent, not as an effect on the consumer.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.action.ICAction
import com.instacart.client.checkout.v3.di.DaggerICCheckoutDI_Component

internal class PinPadPerformAction(
    val component: ICCheckoutFlow.Consumer
) : Function1<ICAction, Unit> {
  override fun invoke(action: ICAction) {
    (component.component as DaggerICCheckoutDI_Component).relay().postIntent(ICCheckoutIntent.PerformAction(action))
  }
}
