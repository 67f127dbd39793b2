/*
 * Transition that stores the latest load result (content, loading or error) in state.content,
 * replacing the previous value and leaving every other state field unchanged, with no effects.
 */
package com.instacart.client.returns.v4

import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCE

object ICReturnsFormulaV4ContentTransition : Transition<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State, UCE<ICOrderReturnsUseCase.DataAndLayout, ICRetryableException>> {

    override fun TransitionContext<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State>.toResult(uce: UCE<ICOrderReturnsUseCase.DataAndLayout, ICRetryableException>): Transition.Result<ICReturnsFormulaV4.State> = transition(state.copy(content = uce))
}
