/*
 * Maps a String event on the home formula to a kind-0 ICNewStoresNavigationEffect. When that
 * effect runs, the home input navigates to the category surface named by the string.
 */
package com.instacart.client.home.integrations

import com.instacart.client.home.ICHomeFormula
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object ICNewStoresNavigationTransition : Transition<ICHomeFormula.Input, ICHomeFormula.State, String> {
    override fun TransitionContext<ICHomeFormula.Input, ICHomeFormula.State>.toResult(value: String): Transition.Result<ICHomeFormula.State> {
        return transition(ICNewStoresNavigationEffect(value, this))
    }
}
