package com.instacart.client.home.integrations

import com.instacart.client.home.retailers.ICRetailerSelected
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Turns a retailer selection event into opening that retailer through the shared content config.
 */
class ICRetailersSelectionTransition<Input, State, Event>(
    private val contentConfig: ICHomeContentConfig
) : Transition<Input, State, Event> {
    override fun TransitionContext<Input, State>.toResult(value: Event): Transition.Result<State> {
        // The cast throws ClassCastException if Event is not an ICRetailerSelected at runtime.
        return transition { contentConfig.onRetailerSelected((value as ICRetailerSelected).retailerId) }
    }

}
