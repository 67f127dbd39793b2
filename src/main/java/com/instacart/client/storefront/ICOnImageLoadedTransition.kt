/*
 * Adapts an image-loaded callback into a Formula transition by delegating to
 * ICHomeLifecycleEventCallback, which receives the path metrics, the storefront state captured at
 * construction, and the callback value.
 */
package com.instacart.client.storefront

import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.home.ICHomeLifecycleEventCallback
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICOnImageLoadedTransition<Input, State, Event>(
    private val pathMetrics: ICPathMetrics,
    private val state: ICStorefrontFormula.State
) : Transition<Input, State, Event> {
    override fun TransitionContext<Input, State>.toResult(callback: Event): Transition.Result<State> {
        // The event must be a Boolean, because any other type makes this cast throw a
        // ClassCastException.
        return transition(ICHomeLifecycleEventCallback(pathMetrics, this@ICOnImageLoadedTransition.state, callback as Boolean))
    }
}
