package com.instacart.client.home.integrations

import com.instacart.client.collections.ICCollectionsShelfFormulaEffects
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * The event must be a String; it is passed with the content config to the shelf effects.
 */
class ICHomeStoresOpenLateIntegrationApplyInput<Input, State, Event>(private val contentConfig: ICHomeContentConfig) : Transition<Input, State, Event> {
    override fun TransitionContext<Input, State>.toResult(_event: Event): Transition.Result<State> {
        return transition(ICCollectionsShelfFormulaEffects(contentConfig, _event as String))
    }
}
