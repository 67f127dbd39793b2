/*
 * Adapts a retailer row's click, which carries no data, into the retailer chooser's selection
 * transition. It supplies the id of the retailer captured at construction.
 */
package com.instacart.client.authv4.onboarding.retailerchooser.retailers

import com.instacart.client.authv4.onboarding.retailerchooser.ICAuthOnboardingRetailerChooserFormula
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

// Forwards a retailer row click to the selection transition with the retailer's id.
internal class ToRetailerRowTransition(
  transition: Transition<in ICAuthOnboardingRetailerChooserFormula.Input, ICAuthOnboardingRetailerChooserFormula.State, in String>,
  private val retailer: ICAuthOnboardingAvailableRetailersFormula.Retailer
) : Transition<ICAuthOnboardingRetailerChooserFormula.Input, ICAuthOnboardingRetailerChooserFormula.State, Unit> {
  /**
   * The constructor accepts a transition with contravariant Input and event types. This unchecked
   * cast fixes those parameters so toResult can be called with a String id.
   */
  private val onRetailerSelected: Transition<ICAuthOnboardingRetailerChooserFormula.Input, ICAuthOnboardingRetailerChooserFormula.State, String> =
    transition as Transition<ICAuthOnboardingRetailerChooserFormula.Input, ICAuthOnboardingRetailerChooserFormula.State, String>

  override fun TransitionContext<ICAuthOnboardingRetailerChooserFormula.Input, ICAuthOnboardingRetailerChooserFormula.State>.toResult(event: Unit): Transition.Result<ICAuthOnboardingRetailerChooserFormula.State> {
    // The Unit event is dropped and retailer.id is passed in its place. The wrapped transition's
    // Result is returned as is.
    return with(onRetailerSelected) { toResult(retailer.id) }
  }
}
