/*
 * Stores the request data in sendRequest unchanged and replaces any pending request.
 * SubmitItemsTransition writes the same field but first adds the selected items to the params.
 */
package com.instacart.client.returns.v3

import com.instacart.client.api.action.ICSendRequestData
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object SendRequestTransition : Transition<Any, ICReturnsFormulaV3.State, ICSendRequestData> {
    override fun TransitionContext<Any, ICReturnsFormulaV3.State>.toResult(
        event: ICSendRequestData
    ): Transition.Result<ICReturnsFormulaV3.State> {
        val data = event
        return transition(state.copy(sendRequest = data))
    }
}
