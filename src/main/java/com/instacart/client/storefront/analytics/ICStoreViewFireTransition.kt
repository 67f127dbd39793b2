/*
 * Turns any String event, whose value is ignored, into a transition carrying
 * ICActionHandlerEffects built from the retailer slug, store view integration and event name given
 * at construction.
 */
package com.instacart.client.storefront.analytics

import com.instacart.client.orderstatus.actions.ICActionHandlerEffects
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICStoreViewFireTransition<Input, State>(
    private val retailerSlug: String,
    private val integration: ICStoreViewEventIntegration,
    private val eventName: String,
) : Transition<Input, State, String> {
    override fun TransitionContext<Input, State>.toResult(event: String): Transition.Result<State> {
        return transition(ICActionHandlerEffects(retailerSlug, integration, eventName))
    }
}
