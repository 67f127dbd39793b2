/*
 * Handles the error dialog's dismiss callback: whatever Boolean arrives is ignored, and with
 * errorMessage back to null the formula renders ICDialogRenderModel.None on its next evaluation.
 */
package com.instacart.client.authv4.signup.email

import com.instacart.client.authv4.signup.email.ICAuthSignupEmailFormula.Input
import com.instacart.client.authv4.signup.email.ICAuthSignupEmailFormula.State
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

// Clears the error message once the error dialog is dismissed.
internal object ICAuthSignupEmailErrorDismissTransition : Transition<Input, State, Boolean> {
    override fun TransitionContext<Input, State>.toResult(event: Boolean): Transition.Result<State> {
        return transition(state.copy(errorMessage = null))
    }
}
