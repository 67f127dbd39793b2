/*
 * Copies every logged-in configuration event into bundleEvent, which gates the invitation fetch
 * and the loading or error rendering in the formula.
 */
package com.instacart.client.groupcart.join

import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCT

object ICJoinGroupCartUpdateStateTransition :
    Transition<ICJoinGroupCartFormula.Input, ICJoinGroupCartFormula.State, UCT<ICLoggedInAppConfiguration>> {
    override fun TransitionContext<ICJoinGroupCartFormula.Input, ICJoinGroupCartFormula.State>.toResult(
        event: UCT<ICLoggedInAppConfiguration>
    ): Transition.Result<ICJoinGroupCartFormula.State> {
        // No filtering is applied, so a later loading or error event replaces earlier content and
        // the invitation stream is no longer declared.
        return transition(state.copy(bundleEvent = event))
    }
}
