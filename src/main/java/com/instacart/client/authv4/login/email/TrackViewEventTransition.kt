/*
 * Turns the start event into a login-flow analytics effect when the input's analytics preference
 * allows it, and otherwise does nothing.
 */
package com.instacart.client.authv4.login.email

import com.instacart.formula.Effects
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class TrackViewEventTransition(
    private val input: ICAuthLoginEmailFormula.Input,
    private val formula: ICAuthLoginEmailFormula
) : Transition<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State, Unit> {
    override fun TransitionContext<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State>.toResult(
        event: Unit
    ): Transition.Result<ICAuthLoginEmailFormula.State> {
        // The qualified input is the constructor argument, not the TransitionContext's own input.
        return if (this@TrackViewEventTransition.input.analyticsPreference.shouldTrackLoginFlow) {
            transition(Effects { formula.analytics.trackLoginFlow() })
        } else {
            none()
        }
    }
}
