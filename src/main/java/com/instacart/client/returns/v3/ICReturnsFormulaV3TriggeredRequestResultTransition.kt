/*
 * Transition for a triggered action request result. Content clears the pending triggered request.
 */
package com.instacart.client.returns.v3

import com.instacart.client.api.action.ICSendRequestData
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCT

internal class ICReturnsFormulaV3TriggeredRequestResultTransition(
    private val requestData: ICSendRequestData
) : Transition<ICReturnsFormulaV3.Input, ICReturnsFormulaV3.State, UCT<Unit>> {
    override fun TransitionContext<ICReturnsFormulaV3.Input, ICReturnsFormulaV3.State>.toResult(result: UCT<Unit>): Transition.Result<ICReturnsFormulaV3.State> {
        // For example, an error result keeps requestData, so the next evaluation still subscribes
        // the triggered request stream.
        val triggerActionRequest = if (result.isContent()) null else requestData
        return transition(state.copy(triggeredActionRequest = triggerActionRequest))
    }
}
