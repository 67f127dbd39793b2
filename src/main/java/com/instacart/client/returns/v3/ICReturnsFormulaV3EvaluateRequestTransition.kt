/*
 * Transition for each result of the returns send request. It stores the UCT result in state and
 * keeps the request data in state until content arrives. It then runs onNext as an effect with the
 * result, the request and the router.
 */
package com.instacart.client.returns.v3

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICSendRequestData
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCT

internal class ICReturnsFormulaV3EvaluateRequestTransition(
    private val requestData: ICSendRequestData,
    private val actionRouter: ICActionRouter,
) : Transition<ICReturnsFormulaV3.Input, ICReturnsFormulaV3.State, UCT<Unit>> {
    override fun TransitionContext<ICReturnsFormulaV3.Input, ICReturnsFormulaV3.State>.toResult(it: UCT<Unit>): Transition.Result<ICReturnsFormulaV3.State> {
        // Keep the request pending until it succeeds
        val sendRequest = if (it.isContent()) null else requestData
        // Holds the transition context so the effects lambda can pass it to onNext.
        val context = this
        return transition(
            state.copy(
                sendRequest = sendRequest,
                sendRequestState = it
            ),
            effects = {
                onNext(it, requestData, actionRouter, context)
            }
        )
    }
}
