package com.instacart.client.home.integrations

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Turns a String event (a retailer id) into opening that store through the content config; Event must be
 * a String at runtime.
 */
class ICNewStoresContentTransition<Input, State, Event>(
    private val contentConfig: ICHomeContentConfig
) : Transition<Input, State, Event> {
    override fun TransitionContext<Input, State>.toResult(value: Event): Transition.Result<State> {
        // The unchecked cast throws ClassCastException if this transition is wired to an event
        // that is not a String.
        return transition { contentConfig.onRetailerSelected(value as String) }
    }
}
