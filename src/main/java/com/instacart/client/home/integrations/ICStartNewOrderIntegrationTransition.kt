package com.instacart.client.home.integrations

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * The Event type parameter is never used, since the transition always takes a String event.
 */
internal class ICStartNewOrderIntegrationTransition<Input : Any, State : Any, Event : Any>(
    private val contentConfig: ICHomeContentConfig
) : Transition<Input, State, String> {
    /**
     * The string event (a retailer id) goes unchanged to contentConfig.onRetailerSelected inside the transition.
     */
    override fun TransitionContext<Input, State>.toResult(event: String): Transition.Result<State> {
        return transition { contentConfig.onRetailerSelected(event) }
    }
}
