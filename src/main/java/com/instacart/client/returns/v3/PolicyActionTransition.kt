/*
 * A stateless transition that stores incoming return-policy data in returnPolicyData and
 * overwrites any previous value. It attaches no effects, and because its input type is Any it
 * reads only the state.
 */
package com.instacart.client.returns.v3

import com.instacart.client.api.returns.ICReturnPolicyActionData
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object PolicyActionTransition : Transition<Any, ICReturnsFormulaV3.State, ICReturnPolicyActionData> {
    override fun TransitionContext<Any, ICReturnsFormulaV3.State>.toResult(
        event: ICReturnPolicyActionData
    ): Transition.Result<ICReturnsFormulaV3.State> {
        val data = event
        return transition(state.copy(returnPolicyData = data))
    }
}
