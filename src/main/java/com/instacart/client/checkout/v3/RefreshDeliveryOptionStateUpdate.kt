/*
 * Reducer that folds a delivery option chooser response into checkout state: the row whose id
 * matches the captured step takes the response as its async state, and content from the response
 * also adds alcohol compliance order attributes.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.checkout.v3.modules.ICCheckoutDeliveryOptionChooserModuleData
import com.pelvora.lce.UCT

internal class RefreshDeliveryOptionStateUpdate(
    private val response: UCT<ICCheckoutDeliveryOptionChooserModuleData>,
    private val deliveryState: ICCheckoutStep.DeliveryOption,
    private val service: ICCheckoutAsyncDependencyService
) : (ICCheckoutState) -> ICCheckoutState {
  override fun invoke(state: ICCheckoutState): ICCheckoutState {
    val module = response.contentOrNull()
    val next = state.copy(rows = state.rows.map {
      if (it is ICCheckoutStep.DeliveryOption && it.id == deliveryState.id) {
        // A loading or error response carries no content, so the row keeps its previous module.
        it.copy(
            asyncState = it.asyncState.copy(response),
            module = module ?: it.module
        )
      } else {
        it
      }
    })

    return if (module != null) {
      val alcoholComplianceAttributes = service.alcoholComplianceUseCase.extractAlcoholComplianceAttributes(module)
      next.copy(orderAttributes = next.orderAttributes + alcoholComplianceAttributes)
    } else {
      next
    }
  }
}
