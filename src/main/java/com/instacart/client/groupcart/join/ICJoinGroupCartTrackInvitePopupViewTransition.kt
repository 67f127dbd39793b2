/*
 * Turns the formula's start event into the popup-view analytics effect without touching state.
 */
package com.instacart.client.groupcart.join

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICJoinGroupCartTrackInvitePopupViewTransition(
    private val formula: ICJoinGroupCartFormula
) : Transition<ICJoinGroupCartFormula.Input, ICJoinGroupCartFormula.State, Unit> {
    override fun TransitionContext<ICJoinGroupCartFormula.Input, ICJoinGroupCartFormula.State>.toResult(
        event: Unit
    ): Transition.Result<ICJoinGroupCartFormula.State> {
        // A transition with only an effect leaves the state exactly as it was.
        return transition(ICJoinGroupCartTrackInvitePopupViewEffect(formula))
    }
}
