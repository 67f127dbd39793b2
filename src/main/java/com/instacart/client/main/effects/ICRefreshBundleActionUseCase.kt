package com.instacart.client.main.effects

import com.instacart.client.main.ICMainFormula
import com.instacart.client.main.ICMainFormulaEvent

/**
 * Only wraps the deeplink bundle use case; no refresh logic is declared here.
 */
class ICRefreshBundleActionUseCase(
    private val deeplinkBundleActionUseCase: ICDeeplinkBundleActionUseCase
) {
    /**
     * The bundle refresh that the pending event needs before it can be handled, or null: none while
     * a refresh is already awaited, a bundle update only when it changes the bundle, and a deeplink
     * resolve for a deeplink.
     */
    fun refreshBundleAction(state: ICMainFormula.State): ICRefreshBundleAction? {
        if (state.waitingForBundleUpdate) return null
        val bundle = state.bundleLce.contentOrNull()?.bundle ?: return null
        return when (val event = state.pendingEvent) {
            is ICMainFormulaEvent.UpdateBundleAndPerformAction ->
                event.bundleParams.takeIf { it.needsUpdate(bundle) }?.let { ICRefreshBundleAction.UpdateUserBundle(it, event.showSplash) }
            is ICMainFormulaEvent.DeeplinkAction -> deeplinkBundleActionUseCase.resolveDeeplinkAction(event.uri)
            else -> null
        }
    }
}
