/*
 * Closes the storefront bottom sheet by clearing the modal from the state and scheduling an effect
 * that fires the old modal's dismissal callback.
 */
package com.instacart.client.storefront

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICStorefrontFormulaCloseBottomSheetTransition(
  private val state: ICStorefrontFormula.State
) : Transition<Any?, ICStorefrontFormula.State, Unit> {
  override fun TransitionContext<Any?, ICStorefrontFormula.State>.toResult(output: Unit): Transition.Result<ICStorefrontFormula.State> {
    val capturedState = this@ICStorefrontFormulaCloseBottomSheetTransition.state
    val newState = capturedState.copy(modal = null)
    // The effect gets the state from before the copy, so it can still reach onDismissed.
    return transition(newState, ICStorefrontFormulaCloseBottomSheetEffect(capturedState))
  }
}
