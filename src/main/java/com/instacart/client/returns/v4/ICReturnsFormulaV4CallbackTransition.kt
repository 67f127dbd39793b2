/*
 * Hands the loaded returns data and layout to the input's onSubmitReturn callback as an effect of
 * the transition, without producing a new state.
 */
package com.instacart.client.returns.v4

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class ICReturnsFormulaV4CallbackTransition(
    private val content: ICOrderReturnsUseCase.DataAndLayout,
) : Transition<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State, Unit> {

    override fun TransitionContext<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State>.toResult(
        payload: Unit,
    ): Transition.Result<ICReturnsFormulaV4.State> {
        return transition {
            input.onSubmitReturn(content)
        }
    }
}
