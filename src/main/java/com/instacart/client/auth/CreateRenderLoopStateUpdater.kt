/*
 * Publishes every auth state it is given on the shared store's state relay, without filtering.
 */
package com.instacart.client.auth

import com.instacart.formula.legacy.SharedStateStore

internal class CreateRenderLoopStateUpdater(
    private val store: SharedStateStore<ICAuthState>
) : (ICAuthState) -> Unit {
    override fun invoke(state: ICAuthState) {
        store.stateRelay.accept(state)
    }
}
