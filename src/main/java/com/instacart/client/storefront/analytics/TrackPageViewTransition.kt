/*
 * A formula transition that casts each event to Boolean and, when it is true, calls
 * onPageContentViewable as the transition's effect; an event that is not a Boolean fails the cast.
 */
package com.instacart.client.storefront.analytics

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class TrackPageViewTransition<Input : Any, State : Any, Event : Any>(
    val onPageContentViewable: () -> Unit
) : Transition<Input, State, Event> {
    override fun TransitionContext<Input, State>.toResult(action: Event): Transition.Result<State> {
        val context = this
        action as Boolean
        return context.transition { if (action) onPageContentViewable() }
    }
}
