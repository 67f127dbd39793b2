/*
 * Transition that ignores its Boolean event and clears errorDialogMessage, so
 * buildDialogRenderModel returns None on the next evaluation.
 */
package com.instacart.client.authv4.existinguser

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object DismissErrorDialog : Transition<ICAuthExistingUserFormula.Input, ICAuthExistingUserFormula.State, Boolean> {
    override fun TransitionContext<ICAuthExistingUserFormula.Input, ICAuthExistingUserFormula.State>.toResult(
        event: Boolean
    ): Transition.Result<ICAuthExistingUserFormula.State> {
        return transition(state.copy(errorDialogMessage = null))
    }
}
