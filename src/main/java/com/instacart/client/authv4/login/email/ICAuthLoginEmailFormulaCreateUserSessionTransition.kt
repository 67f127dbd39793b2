/*
 * Turns each create-session result into a state change plus optional effects. Loading turns the
 * button spinner on. Content clears it and runs the success effects. Errors clear it and run
 * either the form-error or the verification effects, depending on the error subtype.
 */
package com.instacart.client.authv4.login.email

import com.instacart.client.authv4.data.login.ICAuthLoginCreateUserSessionError
import com.instacart.client.authv4.data.login.ICAuthLoginCreateUserSessionResponse
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type
import com.pelvora.lce.UCE

class ICAuthLoginEmailFormulaCreateUserSessionTransition(
    private val formula: ICAuthLoginEmailFormula,
    private val input: ICAuthLoginEmailFormula.Input
) : Transition<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State, UCE<ICAuthLoginCreateUserSessionResponse, ICAuthLoginCreateUserSessionError>> {
  override fun TransitionContext<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State>.toResult(
      output: UCE<ICAuthLoginCreateUserSessionResponse, ICAuthLoginCreateUserSessionError>
  ): Transition.Result<ICAuthLoginEmailFormula.State> {
    val context = this
    // asLceType maps the UCE to a Type. Only unit loading, content and error are handled, and any
    // other type throws.
    return when (val it = output.asLceType()) {
      is Type.Loading.UnitType -> {
        // A pending request only sets the spinner flag, with no effects.
        context.transition(
            state = context.state.copy(isLoginButtonLoading = true)
        )
      }
      is Type.Content -> {
        val responseData = it.value
        // The whole response goes to the success effects, which forward its access token and
        // record completion.
        context.transition(
            state = context.state.copy(isLoginButtonLoading = false),
            effects = ICAuthLoginEmailFormulaCreateUserSessionSuccessEffects(input, responseData, formula)
        )
      }
      is Type.Error -> {
        val error = it.value
        when (error) {
          is ICAuthLoginCreateUserSessionError.RenderableError -> {
            // A renderable error stores its user-facing message as errorDialogMessage, which
            // ICAuthLoginEmailFormulaDialogRenderModelTransition later resets to null.
            context.transition(
                state = context.state.copy(isLoginButtonLoading = false, errorDialogMessage = error.userFacingMessage),
                effects = ICAuthLoginEmailFormulaCreateUserSessionFormErrorEffects(formula)
            )
          }
          is ICAuthLoginCreateUserSessionError.RequiresVerificationError -> {
            // The context itself is passed on so the effects can read emailInputText from its
            // state when they execute.
            context.transition(
                state = context.state.copy(isLoginButtonLoading = false),
                effects = ICAuthLoginEmailFormulaCreateUserSessionVerificationEffects(formula, input, context)
            )
          }
        }
      }
      else -> throw IllegalStateException("this should not happen: $it")
    }
  }
}
