/*
 * Side effect that runs after a forward step transition and emits the requested step name on the
 * formula's moveToStepRelay, so anything listening to the relay sees the new step.
 */
package com.instacart.client.returns.v3

import com.instacart.client.api.action.ICStepTransitionToStepActionData
import com.instacart.formula.Effects

internal class MoveToStepEffects(
    private val formula: ICReturnsFormulaV3,
    private val data: ICStepTransitionToStepActionData
) : Effects {

    override fun execute() {
        formula.moveToStepRelay.accept(data.stepName)
    }
}
