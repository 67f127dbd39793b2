/*
 * Stores each request result in state as sendRequestState and, when the result carries content
 * with a triggered action, hands that action to the formula's action transition.
 */
package com.instacart.client.pickupstatus.formula

import com.instacart.client.api.meta.ICBaseMetaResponse
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCT

internal class UCTResultTransition(
    private val formula: ICPickupStatusFormula
) : Transition<ICPickupStatusFormula.Input, ICPickupStatusFormula.State, UCT<ICBaseMetaResponse>> {
    override fun TransitionContext<ICPickupStatusFormula.Input, ICPickupStatusFormula.State>.toResult(
        output: UCT<ICBaseMetaResponse>
    ): Transition.Result<ICPickupStatusFormula.State> {
        return state.let { state ->
            val newState = state.copy(
                sendRequestState = output
            )

            // The action transition receives the already-updated state and input.onAction; if
            // content, meta or triggeredAction is null, only the state update is applied.
            output
                .contentOrNull()
                ?.meta
                ?.triggeredAction
                ?.let {
                    formula.actionTransition(
                        this,
                        newState,
                        input.onAction,
                        it
                    )
                }
                ?: transition(newState)
        }
    }
}
