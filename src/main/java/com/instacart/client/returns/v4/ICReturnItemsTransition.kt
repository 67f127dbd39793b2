/*
 * Turns the current item selection into GraphQL return-item parameters and pushes them onto the
 * formula's submission subject as the transition's effect, leaving state unchanged. Each selected
 * entry maps to one parameter holding its order item id, its quantity as a double, and its reason
 * and free-text reason.
 */
package com.instacart.client.returns.v4

import com.apollographql.apollo.api.Input
import com.instacart.client.graphql.core.type.OrderIssuesReturnItemParameters
import com.instacart.client.graphql.core.type.OrderIssuesReturnReason
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICReturnItemsTransition(
    private val formula: ICReturnsFormulaV4
) : Transition<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State, Unit> {
    override fun TransitionContext<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State>.toResult(event: Unit): Transition.Result<ICReturnsFormulaV4.State> {
        val returnItems: List<OrderIssuesReturnItemParameters> = state.itemSelectionState.toRequestParams().map { data ->
            val reason = OrderIssuesReturnReason.safeValueOf(data.reason)
            OrderIssuesReturnItemParameters(
                data.orderItemId,
                data.quantity.toDouble(),
                reason?.let { Input.fromNullable(it) } ?: Input.absent(),
                data.otherReason?.let { Input.fromNullable(it) } ?: Input.absent(),
            )
        }
        // The item list goes to the submission stream, which starts the return request.
        return transition {
            // The accept call sits in the effect block, so the request starts only when the
            // formula runs the result, not while it is being built.
            formula.submitReturnSubject.accept(ICReturnsFormulaV4.ReturnUpdateRequestData(returnItems))
        }
    }
}
