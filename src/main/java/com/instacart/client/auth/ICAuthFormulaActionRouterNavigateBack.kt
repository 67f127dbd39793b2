/*
 * Handles a back-navigation action by pushing the hidden drawer state onto the events'
 * navigate-back channel.
 */
package com.instacart.client.auth

import com.instacart.client.auth.core.delegate.ICBottomDrawer

internal class ICAuthFormulaActionRouterNavigateBack(
    private val events: ICAuthStateEvents
) : () -> Unit {
    override fun invoke() {
        this.events.onNavigateBack.accept(ICBottomDrawer.State.HIDDEN)
    }
}
