/*
 * Handles the shop button on a carousel store by returning to the sheet with no selected retailer
 * or highlight. After that state is applied, it hands the chosen retailer and location ids to the
 * input's pickup location callback and tracks a store card engagement.
 */
package com.instacart.client.pickupv4

import com.instacart.client.pickupv4.network.ICPickupV4RetailersQueryFormula
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICPickupV4CarouselSelectTransition(
    private val formula: ICPickupV4Formula,
    private val retailer: ICPickupV4RetailersQueryFormula.Retailer,
    private val location: ICPickupV4RetailersQueryFormula.Location,
    private val viewLayoutEvent: PickupViewLayoutQuery.PickupChooser?,
) : Transition<ICPickupV4Formula.Input, ICPickupV4Formula.State, Unit> {

  override fun TransitionContext<ICPickupV4Formula.Input, ICPickupV4Formula.State>.toResult(callback: Unit): Transition.Result<ICPickupV4Formula.State> {
    // Both selection fields are cleared along with the switch to the sheet, which is the same
    // state the sheet transition sets.
    val state = this.state.copy(selectedRetailerId = null, highlightedPosition = null, uiState = ICPickupV4RenderModel.State.Sheet)
    return transition(state) {
      trackStoreCardTap(formula, this@toResult, retailer, location, viewLayoutEvent)
    }
  }

  companion object {
    fun trackStoreCardTap(formula: ICPickupV4Formula, editScope: TransitionContext<ICPickupV4Formula.Input, ICPickupV4Formula.State>, retailer: ICPickupV4RetailersQueryFormula.Retailer, location: ICPickupV4RetailersQueryFormula.Location, viewLayoutEvent: PickupViewLayoutQuery.PickupChooser?) {
      // The location callback runs before analytics, and both run only inside the effect block.
      // When viewLayoutEvent is null the tracked string is null, and the final flag is true,
      // unlike retailer card and store icon taps.
      editScope.input.onSelectPickupLocation(ICPickupV4Formula.PickupLocation(retailer.pickupRetailer.retailer.id, location.location.retailerLocationId))
      formula.analytics.trackEngagement(
          editScope.input.pickupLoadId,
          location.storeCardLoadId,
          ICPIckupV4Analytics.ElementType.StoreCard,
          ICPIckupV4Analytics.SectionType.StoreList,
          viewLayoutEvent?.retailers?.shopStoreString,
          true
      )
    }
  }
}
