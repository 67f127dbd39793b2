/*
 * No-argument callback that navigates back by pushing the HIDDEN bottom drawer state into
 * events.onNavigateBack.
 */
package com.instacart.client.auth

import com.instacart.client.auth.core.delegate.ICBottomDrawer

internal class ICAuthFormulaCreateRenderLoopNavigateBack(
    private val events: ICAuthStateEvents
) : () -> Unit {

    override fun invoke() {
        navigateBack()
    }

    private fun navigateBack() {
        events.onNavigateBack.accept(ICBottomDrawer.State.HIDDEN)
    }
}
