/*
 * Transition that stores a create-or-update mutation result in state.mutationResult. In the same
 * step, it passes that result and this transition context to a main-effects helper, so any
 * follow-up effect is chosen from the same result that was stored.
 */
package com.instacart.client.returns.v4

import com.instacart.client.main.ICMainFormulaEvaluate4MainEffects
import com.instacart.client.orderreturns.CreateOrUpdateReturnMutation
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCE

object ICReturnsFormulaV4Evaluate4_7 : Transition<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State, UCE<CreateOrUpdateReturnMutation.ReturnItemsCreateOrUpdateReturn, ICReturnsServiceException>> {

    override fun TransitionContext<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State>.toResult(uce: UCE<CreateOrUpdateReturnMutation.ReturnItemsCreateOrUpdateReturn, ICReturnsServiceException>): Transition.Result<ICReturnsFormulaV4.State> = transition(state.copy(mutationResult = uce), ICMainFormulaEvaluate4MainEffects(
        uce,
        this
    ))
}
