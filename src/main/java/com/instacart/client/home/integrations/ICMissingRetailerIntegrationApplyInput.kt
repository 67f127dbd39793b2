/*
 * Turns any event, which it ignores, into a transition that carries only dynamic collection
 * effects built from the home content config and the current transition context.
 */
package com.instacart.client.home.integrations

import com.instacart.client.collections.ICDynamicCollectionFormulaEffects
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICMissingRetailerIntegrationApplyInput<Input, State, Event>(private val contentConfig: ICHomeContentConfig) : Transition<Input, State, Event> {
    override fun TransitionContext<Input, State>.toResult(_event: Event): Transition.Result<State> {
        return transition(ICDynamicCollectionFormulaEffects(contentConfig, this))
    }
}
