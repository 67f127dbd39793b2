/*
 * Transition that clears the error dialog message: whatever Boolean arrives, it only sets
 * errorDialogMessage to null and keeps the rest of the state.
 */
package com.instacart.client.authv4.login.email

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object ICAuthLoginEmailFormulaDialogRenderModelTransition : Transition<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State, Boolean> {
  override fun TransitionContext<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State>.toResult(
      output: Boolean
  ): Transition.Result<ICAuthLoginEmailFormula.State> {
    val context = this
    return context.transition(context.state.copy(errorDialogMessage = null))
  }
}
