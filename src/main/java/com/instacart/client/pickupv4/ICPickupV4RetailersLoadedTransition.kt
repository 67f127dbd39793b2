/*
 * Handles the retailer query result. A non-null output switches the UI state to Sheet and logs one
 * analytics load event per retailer card. A null output leaves the state untouched and has no
 * effects.
 */
package com.instacart.client.pickupv4

import com.instacart.client.pickupv4.network.ICPickupV4RetailersQueryFormula
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class ICPickupV4RetailersLoadedTransition constructor(
  private val formula: ICPickupV4Formula
) : Transition<ICPickupV4Formula.Input, ICPickupV4Formula.State, ICPickupV4RetailersQueryFormula.Output?> {
  override fun TransitionContext<ICPickupV4Formula.Input, ICPickupV4Formula.State>.toResult(
    event: ICPickupV4RetailersQueryFormula.Output?
  ): Transition.Result<ICPickupV4Formula.State> {
    // A null event arrives while the layout or retailer query has not reached content, as gated in
    // ICPickupV4FormulaUpdates.
    return when {
      event != null -> {
        // Events are sent again on each non-null output. For example, three retailers with 2, 1
        // and 4 locations give ranks 0, 1 and 2, numStores 2, 1 and 4, and sectionCapacity 3 on
        // all three.
        transition(state.copy(uiState = ICPickupV4RenderModel.State.Sheet)) {
          // One load event per retailer card of the list, ranked in list order.
          event.retailers.forEachIndexed { index, retailer ->
            formula.analytics.trackLoad(
              pickupSelectorLoadId = input.pickupLoadId,
              elementLoadId = retailer.elementLoadId,
              retailerId = retailer.pickupRetailer.retailer.id,
              postalCodeId = null,
              inSectionRank = index,
              numStores = retailer.locations.size,
              sectionCapacity = event.retailers.size,
              elementType = ICPIckupV4Analytics.ElementType.RetailerCard,
              sectionType = ICPIckupV4Analytics.SectionType.RetailerList
            )
          }
        }
      }
      else -> none()
    }
  }
}
