/*
 * Moves carousel focus to an index fixed when the transition is built, so the Unit event itself
 * carries no data.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * nextIndex is worked out by whoever creates this, and each target index needs its own instance.
 */
class ImageCarouselNextTransition(val nextIndex: Int) : Transition<Any?, ICItemDetailsV4Formula.State, Unit> {
    override fun TransitionContext<Any?, ICItemDetailsV4Formula.State>.toResult(
        input: Unit
    ): Transition.Result<ICItemDetailsV4Formula.State> {
        return transition(state.copy(focusedImageIndex = nextIndex))
    }
}
