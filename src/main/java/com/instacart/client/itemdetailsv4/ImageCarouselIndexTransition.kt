/*
 * Moves carousel focus to the index carried by the event, so an input of 2 stores
 * focusedImageIndex = 2 and leaves other fields unchanged.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object ImageCarouselIndexTransition : Transition<Any?, ICItemDetailsV4Formula.State, Int> {
    override fun TransitionContext<Any?, ICItemDetailsV4Formula.State>.toResult(
        input: Int
    ): Transition.Result<ICItemDetailsV4Formula.State> {
        return transition(state.copy(focusedImageIndex = input))
    }
}
