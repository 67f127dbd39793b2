/*
 * Turns a sort dialog callback, which carries no data, into a transition that passes the retailer
 * set at construction to the generator.
 */
package com.instacart.client.brandpages

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class SortDialogCallbackTransition<Input : Any, State, Event : Any>(
    private val generator: ICBrandPagesRenderModelGenerator,
    private val retailerId: String
) : Transition<ICBrandPagesFormula.Input, ICBrandPagesFormula.State, Unit> {

  override fun TransitionContext<ICBrandPagesFormula.Input, ICBrandPagesFormula.State>.toResult(
      event: Unit
  ): Transition.Result<ICBrandPagesFormula.State> {
    // Only an effect is returned, with no new state: the generator switches retailer, then
    // navigates to the brand campaign.
    return transition {
      generator.retailerSelected(retailerId, input)
    }
  }
}
