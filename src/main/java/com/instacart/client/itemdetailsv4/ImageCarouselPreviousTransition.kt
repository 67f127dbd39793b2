/*
 * Moves carousel focus back to previousIndex, which is fixed at construction, so the Unit event
 * itself carries nothing.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ImageCarouselPreviousTransition(
    val previousIndex: Int
) : Transition<Any?, ICItemDetailsV4Formula.State, Unit> {
    override fun TransitionContext<Any?, ICItemDetailsV4Formula.State>.toResult(
        input: Unit
    ): Transition.Result<ICItemDetailsV4Formula.State> {
        // No wrapping or clamping happens here, so the stored index is written as it is.
        return transition(state.copy(focusedImageIndex = previousIndex))
    }
}
