/*
 * Handles an image load event by returning only an effect. The Boolean input is not read and the
 * state stays as it was.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.client.logging.ICLog
import com.instacart.formula.Effects
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object ImageRowLoadTransition : Transition<Any?, ICItemDetailsV4Formula.State, Boolean> {
    override fun TransitionContext<Any?, ICItemDetailsV4Formula.State>.toResult(
        input: Boolean
    ): Transition.Result<ICItemDetailsV4Formula.State> {
        // Passing only Effects gives a result with no new state, so nothing here can change
        // isZoomed or any other field.
        return transition(Effects {
            ICLog.d("TODO: image load event")
        })
    }
}
