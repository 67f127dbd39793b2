/*
 * Handles a tap on a retailer card by switching to the carousel with that retailer selected and
 * the highlight reset to its first position. An engagement event is tracked in the effect block,
 * after the new state is applied. The tracking helper lives in the companion and takes the
 * transition context as a parameter.
 */
package com.instacart.client.pickupv4

import com.instacart.client.pickupv4.network.ICPickupV4RetailersQueryFormula
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICPickupV4AvailableRetailerTransition(
    private val retailer: ICPickupV4RetailersQueryFormula.Retailer,
    private val formula: ICPickupV4Formula,
) : Transition<ICPickupV4Formula.Input, ICPickupV4Formula.State, Unit> {

  override fun TransitionContext<ICPickupV4Formula.Input, ICPickupV4Formula.State>.toResult(callback: Unit): Transition.Result<ICPickupV4Formula.State> {
    // The highlight resets to 0 because carousel positions are counted per retailer, as the map
    // store transition's filtered index shows.
    val state = this.state.copy(selectedRetailerId = retailer.pickupRetailer.retailer.id, highlightedPosition = 0, uiState = ICPickupV4RenderModel.State.Carousel)
    return transition(state) {
      trackRetailerCardTap(formula, this@toResult, retailer)
    }
  }

  companion object {
    /**
     * Logs a retailer card tap with no extra string and false as the final flag, while a store
     * card tap passes the shop string and true.
     */
    fun trackRetailerCardTap(formula: ICPickupV4Formula, callbackScope: TransitionContext<ICPickupV4Formula.Input, ICPickupV4Formula.State>, retailer: ICPickupV4RetailersQueryFormula.Retailer) {
      formula.analytics.trackEngagement(
          callbackScope.input.pickupLoadId,
          retailer.elementLoadId,
          ICPIckupV4Analytics.ElementType.RetailerCard,
          ICPIckupV4Analytics.SectionType.RetailerList,
          null,
          false
      )
    }
  }
}
