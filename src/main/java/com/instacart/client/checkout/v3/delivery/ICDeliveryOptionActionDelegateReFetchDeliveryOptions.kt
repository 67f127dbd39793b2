/*
 * Resets one delivery-option step by setting both its deliveryOptions and its error to null,
 * leaving every other row as it was. ICDeliveryOptionActionDelegate.reFetchDeliveryOptions passes
 * this to the relay.
 */
package com.instacart.client.checkout.v3.delivery

import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep

internal class ICDeliveryOptionActionDelegateReFetchDeliveryOptions(
  private val stepId: String,
) : (ICCheckoutState) -> ICCheckoutState {
  override fun invoke(state: ICCheckoutState): ICCheckoutState {
    return state.copy(
      rows = state.rows.map { row ->
        val optionStep = row as? ICCheckoutStep.DeliveryOption
        when {
          optionStep != null && optionStep.id == stepId -> optionStep.copy(
            deliveryOptions = null,
            error = null,
          )
          else -> row
        }
      }
    )
  }
}
