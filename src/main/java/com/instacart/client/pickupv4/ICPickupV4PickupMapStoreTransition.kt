/*
 * Handles a tap on a store icon on the map. It selects that store's retailer, switches to the
 * carousel and highlights the store's position among that retailer's stores. It then tracks a
 * store icon engagement as an effect.
 */
package com.instacart.client.pickupv4

import com.instacart.client.pickupv4.map.ICPickupV4MapRenderModel
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICPickupV4PickupMapStoreTransition(
    private val allStores: List<ICPickupV4MapRenderModel.Store>,
    private val formula: ICPickupV4Formula
) : Transition<ICPickupV4Formula.Input, ICPickupV4Formula.State, ICPickupV4MapRenderModel.Store> {

  override fun TransitionContext<ICPickupV4Formula.Input, ICPickupV4Formula.State>.toResult(callback: ICPickupV4MapRenderModel.Store): Transition.Result<ICPickupV4Formula.State> {
    // The index counts only stores of the tapped retailer. For example, if allStores is A1, B1, A2
    // and A2 is tapped, filtering gives A1, A2 and the index is 1. indexOf uses equality and gives
    // -1 if no equal store remains.
    val retailerStoreIndex = allStores.filter { it.retailerId == callback.retailerId }.indexOf(callback)
    val newState = state.copy(selectedRetailerId = callback.retailerId, highlightedPosition = retailerStoreIndex, uiState = ICPickupV4RenderModel.State.Carousel)
    return transition(newState) {
      trackStoreIconTap(formula, this@toResult, callback)
    }
  }

  companion object {
    fun trackStoreIconTap(formula: ICPickupV4Formula, effect: TransitionContext<ICPickupV4Formula.Input, ICPickupV4Formula.State>, selectedStore: ICPickupV4MapRenderModel.Store) {
      formula.analytics.trackEngagement(
          effect.input.pickupLoadId,
          selectedStore.elementLoadId,
          ICPIckupV4Analytics.ElementType.StoreIcon,
          ICPIckupV4Analytics.SectionType.Map,
          null,
          false
      )
    }
  }
}
