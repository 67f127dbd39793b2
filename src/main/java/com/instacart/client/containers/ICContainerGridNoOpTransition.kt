/*
 * Transition that answers every Unit event with none(), so the event neither changes state nor
 * runs effects.
 */
package com.instacart.client.containers

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICContainerGridNoOpTransition<Input, State> : Transition<Input, State, Unit> {
    override fun TransitionContext<Input, State>.toResult(event: Unit): Transition.Result<State> = none()
}
