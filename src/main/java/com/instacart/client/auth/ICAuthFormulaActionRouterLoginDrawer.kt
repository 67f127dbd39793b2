/*
 * Routes an action to showing the login bottom drawer by emitting a show-drawer auth effect on the
 * shared auth events.
 */
package com.instacart.client.auth

import com.instacart.client.api.action.ICDefaultActionData
import com.instacart.client.auth.core.delegate.ICBottomDrawer

internal class ICAuthFormulaActionRouterLoginDrawer(
    private val events: ICAuthStateEvents
) : (ICDefaultActionData) -> Unit {
    /**
     * The action data is ignored, so every call opens the same drawer.
     */
    override fun invoke(it: ICDefaultActionData) {
        this.events.onAuthEffect.accept(ICAuthEffect.ShowBottomDrawer(ICBottomDrawer.Type.LOGIN))
    }
}
