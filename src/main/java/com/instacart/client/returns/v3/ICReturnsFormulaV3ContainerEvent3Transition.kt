/*
 * Turns an action event into a transition that leaves state unchanged and carries a kind 0
 * ICReturnsFormulaV3ContainerEvent3Effects, so the action is routed only when that effect
 * executes.
 */
package com.instacart.client.returns.v3

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICAction
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICReturnsFormulaV3ContainerEvent3Transition<Input, State, Event> : Transition<Input, State, Event> {

    val triggeredActionRouter: ICActionRouter

    constructor(triggeredActionRouter: ICActionRouter) {
        this.triggeredActionRouter = triggeredActionRouter
    }

    override fun TransitionContext<Input, State>.toResult(action: Event): Transition.Result<State> {
        // The event is cast to ICAction; any other event type throws ClassCastException.
        return transition(ICReturnsFormulaV3ContainerEvent3Effects(this@ICReturnsFormulaV3ContainerEvent3Transition.triggeredActionRouter, action as ICAction))
    }
}
