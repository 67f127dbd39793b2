/*
 * Effect that, when executed, calls the close callback on the input of the transition context it
 * holds.
 */
package com.instacart.client.returns.v3

import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

internal class ICReturnsFormulaV3EvaluateCloseEffect (
    private val context: TransitionContext<ICReturnsFormulaV3.Input, ICReturnsFormulaV3.State>,
) : Effects {
    override fun execute() { context.input.close.invoke() }
}
