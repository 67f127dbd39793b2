/*
 * Stores the return policy from the order-delivery query result in the formula state, replacing
 * any policy held before, and runs no effect.
 */
package com.instacart.client.returns.v4

import com.instacart.client.orderreturns.GetOrderDeliveryByIdQuery
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object ICReturnPolicyTransition : Transition<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State, GetOrderDeliveryByIdQuery.ReturnPolicy> {
    override fun TransitionContext<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State>.toResult(event: GetOrderDeliveryByIdQuery.ReturnPolicy): Transition.Result<ICReturnsFormulaV4.State> {
        // copy keeps every other state field as it was, so only returnPolicyData changes.
        return transition(
            state.copy(
                returnPolicyData = event
            )
        )
    }
}
