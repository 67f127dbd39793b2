/*
 * Applies each result from the confirmation fetch stream to formula state, storing it as the
 * latest confirmation value and turning the fetch flag off.
 */
package com.instacart.client.orderstatus.cancelation

import com.instacart.client.orderstatus.CancelationConfirmationQuery
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCT

object CancelationConfirmationTransition : Transition<
    ICCancelationConfirmationQueryFormula.Input,
    ICCancelationConfirmationQueryFormula.State,
    UCT<CancelationConfirmationQuery.CancellationConfirmation>> {

    override fun TransitionContext<ICCancelationConfirmationQueryFormula.Input, ICCancelationConfirmationQueryFormula.State>.toResult(
        event: UCT<CancelationConfirmationQuery.CancellationConfirmation>
    ): Transition.Result<ICCancelationConfirmationQueryFormula.State> {
        // Even a loading event clears the flag, so on the next evaluate the fetch stream is no
        // longer listed in updates unless onInputChanged raises the flag again.
        return transition(state.copy(
            fetchCancelationData = false,
            confirmationDataLce = event
        ))
    }
}
