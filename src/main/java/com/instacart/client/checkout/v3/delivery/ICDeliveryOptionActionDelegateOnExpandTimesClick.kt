/*
 * Marks one delivery-option step as expanded by setting showFullList to true on the row whose id
 * matches stepId. Every other row, including steps of other types, is returned unchanged.
 */
package com.instacart.client.checkout.v3.delivery

import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep

internal class ICDeliveryOptionActionDelegateOnExpandTimesClick(
  private val stepId: String,
) : (ICCheckoutState) -> ICCheckoutState {
  override fun invoke(state: ICCheckoutState): ICCheckoutState {
    return state.copy(
      rows = state.rows.map { row ->
        val optionStep = row as? ICCheckoutStep.DeliveryOption
        when {
          optionStep != null && optionStep.id == stepId -> optionStep.copy(showFullList = true)
          else -> row
        }
      }
    )
  }
}
