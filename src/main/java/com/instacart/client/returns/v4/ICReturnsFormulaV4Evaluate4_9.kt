/*
 * Transition for a return-request result. It always stores the event in requestResult. When the
 * event is content and the loaded layout has a confirmation section, it also moves to the
 * return_confirmation step and clears returnItems. A confirmation-effects helper receives the
 * content flag, the confirmation and the context.
 */
package com.instacart.client.returns.v4

import com.instacart.client.home.integrations.ICHomeContentConfigEvaluate4ConfirmationEffects
import com.instacart.client.orderreturns.CreateOrUpdateReturnMutation
import com.instacart.client.orderreturns.GetOrderIssuesReturnDetailsLayoutQuery
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCE

object ICReturnsFormulaV4Evaluate4_9 : Transition<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State, UCE<CreateOrUpdateReturnMutation.ReturnItemsCreateOrUpdateReturn, ICReturnsServiceException>> {

    override fun TransitionContext<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State>.toResult(event: UCE<CreateOrUpdateReturnMutation.ReturnItemsCreateOrUpdateReturn, ICReturnsServiceException>): Transition.Result<ICReturnsFormulaV4.State> {
        val isContent = event.isContent()
        // Any null in this chain, such as content not yet loaded or no confirmation section in the
        // layout, yields null and keeps the current step.
        val confirmation: GetOrderIssuesReturnDetailsLayoutQuery.Confirmation? =
            state.content.contentOrNull()?.returnDetailsLayoutData?.viewLayout?.orderIssuesReturnDetails?.confirmation
        val shouldRouteToConfirmation = isContent && confirmation != null
        // The outer copy applies to both branches, so an error result still sets requestResult
        // while step and returnItems stay as they were.
        return transition(
            (if (!shouldRouteToConfirmation) state else state.copy(
                step = "return_confirmation",
                returnItems = emptyList(),
            )).copy(requestResult = event),
            ICHomeContentConfigEvaluate4ConfirmationEffects(
                isContent,
                confirmation,
                this
            )
        )
    }
}
