/*
 * Reducer that folds a placed-order loading response into checkout state. The matching order
 * loading row takes the response as its async state and, when content arrived, the new module.
 * Content also chooses the placing-order loading state: a Static one built from the module's
 * fields, or an Animation when the module carries animation data.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.checkout.v3.modules.ICCheckoutOrderPlacedLoadingData
import com.instacart.client.checkout.v3.orderloading.ICCheckoutOrderLoadingState
import com.pelvora.lce.UCT

internal class RefreshOrderLoadingStateUpdate(
    private val response: UCT<ICCheckoutOrderPlacedLoadingData>,
    private val orderLoadingState: ICCheckoutOrderLoadingState,
    private val service: ICCheckoutAsyncDependencyService
) : (ICCheckoutState) -> ICCheckoutState {
  override fun invoke(state: ICCheckoutState): ICCheckoutState {
    val module = response.contentOrNull()
    return state.copy(rows = state.rows.map {
      // Rows are matched by id, so only the step captured at construction changes; without content
      // its previous module stays.
      if (it is ICCheckoutOrderLoadingState && it.id == orderLoadingState.id) {
        it.copy(
            asyncState = it.asyncState.copy(response),
            module = module ?: it.module
        )
      } else {
        it
      }
    }).let {
      // With no content, placingOrderLoadingState is left as it was.
      if (module != null) {
        it.copy(
            placingOrderLoadingState = when (val animationLoading = module.animationLoading) {
              null -> {
                // Render models for the retailer bundle(s) of the placed order
                val orderLoadingItems = service.orderLoadingMapper.toLoadingData(module)
                ICCheckoutPlacingOrderLoadingState.Static(
                    headingCopyLoading = module.headingCopyLoading,
                    headingCopyLoaded = module.headingCopyLoaded,
                    rows = orderLoadingItems,
                    timeSavedHeader = module.timeSavedHeader,
                    timeSaved = module.timeSaved,
                    timeSavedSubheader = module.timeSavedSubheader,
                    reorderIncentiveData = module.reorderIncentive,
                    trackingParams = module.trackingParams,
                    trackingEventNames = module.trackingEventNames
                )
              }
              else -> ICCheckoutPlacingOrderLoadingState.Animation(
                  data = animationLoading,
                  reorderIncentiveData = module.reorderIncentive
              )
            }
        )
      } else {
        it
      }
    }
  }
}
