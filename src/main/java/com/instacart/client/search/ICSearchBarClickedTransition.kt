/*
 * Handles a search bar click by emitting an effect that opens autosuggest; the event is cast to
 * Boolean.
 */
package com.instacart.client.search

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

public object ICSearchBarClickedTransition : Transition<Any, Any, Any> {
    override fun TransitionContext<Any, Any>.toResult(event: Any): Transition.Result<Any> {
        return transition(ICSearchOpenAutosuggestEffect(event as Boolean, this, 0))
    }
}
