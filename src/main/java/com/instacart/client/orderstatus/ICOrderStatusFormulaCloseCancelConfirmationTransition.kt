/*
 * Closes the cancel-confirmation dialog: on a Unit event, the order status state is copied with
 * showCancelConfirmationDialog set to false.
 */
package com.instacart.client.orderstatus

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object ICOrderStatusFormulaCloseCancelConfirmationTransition : Transition<ICOrderStatusFormula.Input, ICOrderStatusFormula.State, Unit> {
    override fun TransitionContext<ICOrderStatusFormula.Input, ICOrderStatusFormula.State>.toResult(
        event: Unit
    ): Transition.Result<ICOrderStatusFormula.State> {
        // Only this flag changes, and no effects run.
        return transition(state.copy(showCancelConfirmationDialog = false))
    }
}
