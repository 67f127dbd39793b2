/*
 * Turns a module-action event into a transition that leaves state unchanged and carries a kind 0
 * ICReturnsFormulaV3ContainerEvent2Effects, so routing happens when that effect executes rather
 * than during the transition.
 */
package com.instacart.client.returns.v3

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.containers.events.ICModuleActionSelected
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICReturnsFormulaV3ContainerEvent2Transition<Input, State, Event> : Transition<Input, State, Event> {
    val actionRouter: ICActionRouter

    constructor(actionRouter: ICActionRouter) {
        this.actionRouter = actionRouter
    }

    override fun TransitionContext<Input, State>.toResult(selected: Event): Transition.Result<State> {
        // Despite the generic Event type, the event is cast to ICModuleActionSelected; any other
        // event type throws ClassCastException.
        return transition(ICReturnsFormulaV3ContainerEvent2Effects(this@ICReturnsFormulaV3ContainerEvent2Transition.actionRouter, selected as ICModuleActionSelected))
    }
}
