/*
 * Maps Google sign-in results to effects and never alters state. Loading yields none, content
 * yields the Google success effects, and a throwable error yields the Google form error effects.
 * Any other type throws IllegalStateException.
 */
package com.instacart.client.authv4.login.email

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

class ICAuthLoginEmailFormulaGoogleSsoTransition(private val formula: ICAuthLoginEmailFormula) : Transition<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State, UCT<String>> {
  override fun TransitionContext<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State>.toResult(output: UCT<String>): Transition.Result<ICAuthLoginEmailFormula.State> {
    val context = this
    return when (val it = output.asLceType()) {
      is Type.Loading.UnitType -> {
        // No state change or effect for a pending request, so the login button flag stays
        // untouched.
        context.none()
      }
      is Type.Content -> {
        val responseData = it.value
        context.transition(ICAuthLoginEmailFormulaGoogleSsoSuccessEffects(formula))
      }
      is Type.Error.ThrowableType -> {
        // Only throwable errors reach this branch; other error types fall to the throwing else.
        context.transition(ICAuthLoginEmailFormulaGoogleSsoFormErrorEffects(formula))
      }
      else -> throw IllegalStateException("this should not happen: $it")
    }
  }
}
