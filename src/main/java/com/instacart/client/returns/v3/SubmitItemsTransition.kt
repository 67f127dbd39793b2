/*
 * Builds a send request that carries the current item selection. It converts itemSelectionState
 * into request params through the formula, adds them under the "items" key, and stores the result
 * in sendRequest with no effects.
 */
package com.instacart.client.returns.v3

import com.instacart.client.api.action.ICSendRequestData
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class SubmitItemsTransition(
    private val formula: ICReturnsFormulaV3
) : Transition<Any, ICReturnsFormulaV3.State, ICSendRequestData> {
    override fun TransitionContext<Any, ICReturnsFormulaV3.State>.toResult(
        event: ICSendRequestData
    ): Transition.Result<ICReturnsFormulaV3.State> {
        val data = event
        // The state is captured before entering formula.run, so inside that block the transition's
        // state is referenced explicitly.
        val currentState = state
        val itemsRequestData = formula.run {
            currentState.itemSelectionState.toRequestParams()
        }
        val newData = data.copy(
            params = data.params.toMutableMap().apply {
                put("items", itemsRequestData)
            }
        )
        return transition(state.copy(sendRequest = newData))
    }
}
