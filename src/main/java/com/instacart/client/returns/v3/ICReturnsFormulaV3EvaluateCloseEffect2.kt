/*
 * Effect whose execute calls the close callback on the captured transition context's input and
 * changes no state.
 */
package com.instacart.client.returns.v3

import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

internal class ICReturnsFormulaV3EvaluateCloseEffect2(
    private val context: TransitionContext<ICReturnsFormulaV3.Input, ICReturnsFormulaV3.State>
) : Effects {
    override fun execute() {
        context.input.close.invoke()
    }
}
