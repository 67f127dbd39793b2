package com.instacart.client.home.integrations

import com.instacart.client.home.retailers.ICRetailerSelected
import com.instacart.client.returns.v3.ICReturnsFormulaV3Evaluate2Effect
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Turns a retailer selection event into the effect that handles it with the shared content config.
 */
class ICRetailersSelectionTransition<Input, State, Event>(
    private val contentConfig: ICHomeContentConfig
) : Transition<Input, State, Event> {
    override fun TransitionContext<Input, State>.toResult(value: Event): Transition.Result<State> {
        // The cast throws ClassCastException if Event is not an ICRetailerSelected at runtime.
        return transition(ICReturnsFormulaV3Evaluate2Effect(contentConfig, value as ICRetailerSelected))
    }

}
