/*
 * Reducer that folds a tiered delivery option chooser response into checkout state, matching the
 * TieredDeliveryOption row by the captured step's id.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.checkout.v3.modules.ICCheckoutTieredDeliveryOptionChooserModuleData
import com.pelvora.lce.UCT

internal class RefreshTieredDeliveryOptionStateUpdate(
    private val response: UCT<ICCheckoutTieredDeliveryOptionChooserModuleData>,
    private val deliveryState: ICCheckoutStep.TieredDeliveryOption,
    private val service: ICCheckoutAsyncDependencyService
) : (ICCheckoutState) -> ICCheckoutState {
  override fun invoke(state: ICCheckoutState): ICCheckoutState {
    val module = response.contentOrNull()
    val next = state.copy(rows = state.rows.map {
      if (it is ICCheckoutStep.TieredDeliveryOption && it.id == deliveryState.id) {
        // The row takes the response as its async state; a response without content leaves its old
        // module in place.
        it.copy(
            asyncState = it.asyncState.copy(response),
            module = module ?: it.module
        )
      } else {
        it
      }
    })

    // Only content yields alcohol compliance attributes, which are combined with the existing
    // order attributes through plus.
    return if (module != null) {
      val alcoholComplianceAttributes = service.alcoholComplianceUseCase.extractAlcoholComplianceAttributes(module)
      next.copy(orderAttributes = next.orderAttributes + alcoholComplianceAttributes)
    } else {
      next
    }
  }
}
