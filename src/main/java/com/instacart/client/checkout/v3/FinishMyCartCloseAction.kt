/*
 * Callback that asks the consumer to close the finish-my-cart modal for its stored contract
 * whenever it is invoked.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.finishmycart.ICFinishMyCartContract

import kotlin.Unit

internal class FinishMyCartCloseAction(
  private val component: ICCheckoutFlow.Consumer,
  private val contract: ICFinishMyCartContract
) : Function0<Unit> {
  override fun invoke() {
    component.onCheckoutEffect(ICCheckoutFlowEffect.CloseFinishMyCartModal(contract))
  }
}
