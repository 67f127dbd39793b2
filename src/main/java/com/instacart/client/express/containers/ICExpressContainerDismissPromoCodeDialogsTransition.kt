/*
 * Returns the state produced by hidePromoCodeDialogs with no effect attached, so the dismissal
 * only changes state and triggers nothing else.
 */
package com.instacart.client.express.containers

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object ICExpressContainerDismissPromoCodeDialogsTransition : Transition<Nothing, ICExpressContainerFormula.State, Unit> {
  override fun TransitionContext<Nothing, ICExpressContainerFormula.State>.toResult(value: Unit): Transition.Result<ICExpressContainerFormula.State> {
    return transition(state.hidePromoCodeDialogs())
  }
}
