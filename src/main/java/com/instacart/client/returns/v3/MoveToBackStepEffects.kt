/*
 * Side effect that runs after a back transition and pushes the restored state's step name into the
 * formula's step relay.
 */
package com.instacart.client.returns.v3

import com.instacart.formula.Effects

internal class MoveToBackStepEffects(
    private val formula: ICReturnsFormulaV3,
    private val backState: ICReturnsFormulaV3.State
) : Effects {

    override fun execute() {
        formula.moveToStepRelay.accept(backState.step)
    }
}
