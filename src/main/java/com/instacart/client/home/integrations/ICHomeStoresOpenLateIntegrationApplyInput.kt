package com.instacart.client.home.integrations

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * The event must be a String (a retailer id); it opens that store through the content config.
 */
class ICHomeStoresOpenLateIntegrationApplyInput<Input, State, Event>(private val contentConfig: ICHomeContentConfig) : Transition<Input, State, Event> {
    override fun TransitionContext<Input, State>.toResult(_event: Event): Transition.Result<State> {
        return transition { contentConfig.onRetailerSelected(_event as String) }
    }
}
