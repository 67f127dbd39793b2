/*
 * Stateless transition that copies the on-load modal formula's output dialog into the home state's
 * dialogRenderModel, keeping every other state field unchanged.
 */
package com.instacart.client.home

import com.instacart.client.homeonloadmodal.ICHomeOnLoadModalFormula
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object OnLoadModalOutputTransition : Transition<ICHomeFormula.Input, ICHomeFormula.State, ICHomeOnLoadModalFormula.Output> {
  override fun TransitionContext<ICHomeFormula.Input, ICHomeFormula.State>.toResult(
      output: ICHomeOnLoadModalFormula.Output
  ): Transition.Result<ICHomeFormula.State> {
    return transition(state.copy(dialogRenderModel = output.dialog))
  }
}
