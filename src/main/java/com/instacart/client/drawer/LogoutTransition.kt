/*
 * A Formula transition for a Unit event. It returns the current state copied with the drawer
 * visibility set to VISIBLE and leaves every other field unchanged.
 */
package com.instacart.client.drawer

import com.instacart.client.drawer.model.ICNavigationDrawerVisibility
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

private object LogoutTransition : Transition<ICNavigationDrawerFormula.Listener, ICNavigationDrawerFormula.State,
    Unit> {
    override fun TransitionContext<ICNavigationDrawerFormula.Listener, ICNavigationDrawerFormula.State>.toResult(
        event: Unit
    ): Transition.Result<ICNavigationDrawerFormula.State> = transition(state.copy(drawerVisibility = ICNavigationDrawerVisibility.VISIBLE))
}
