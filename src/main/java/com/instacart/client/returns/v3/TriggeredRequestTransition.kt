/*
 * Records the request data in triggeredActionRequest, a field separate from sendRequest, and
 * replaces any earlier value. It attaches no effects and reads only the state, since its input
 * type is Any.
 */
package com.instacart.client.returns.v3

import com.instacart.client.api.action.ICSendRequestData
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object TriggeredRequestTransition : Transition<Any, ICReturnsFormulaV3.State, ICSendRequestData> {
    override fun TransitionContext<Any, ICReturnsFormulaV3.State>.toResult(
        event: ICSendRequestData
    ): Transition.Result<ICReturnsFormulaV3.State> {
        val data = event
        return transition(state.copy(triggeredActionRequest = data))
    }
}
