/*
 * Clears zoom when the nutrition render model fires its Unit event. This is the same state change
 * as ZoomableImageTransition, and no effect runs.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object RenderModelNutritionTransition : Transition<Any?, ICItemDetailsV4Formula.State, Unit> {
    override fun TransitionContext<Any?, ICItemDetailsV4Formula.State>.toResult(
        input: Unit
    ): Transition.Result<ICItemDetailsV4Formula.State> {
        return transition(state.copy(isZoomed = false))
    }
}
