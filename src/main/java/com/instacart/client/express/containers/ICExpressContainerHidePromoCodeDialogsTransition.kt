/*
 * Returns the state produced by hidePromoCodeDialogs with no effect, so hiding changes only the
 * formula state and dispatches nothing.
 */
package com.instacart.client.express.containers

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object ICExpressContainerHidePromoCodeDialogsTransition : Transition<Nothing, ICExpressContainerFormula.State, Unit> {
  override fun TransitionContext<Nothing, ICExpressContainerFormula.State>.toResult(value: Unit): Transition.Result<ICExpressContainerFormula.State> {
    return transition(state.hidePromoCodeDialogs())
  }
}
