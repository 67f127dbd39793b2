/*
 * Reacts to the fragment-started flag. On resume, a pending exit takes priority over a pending
 * refresh. A pending refresh is cleared and run once. Otherwise isResumed simply follows the flag.
 */
package com.instacart.client.collectionhub

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object ICCollectionHubFormulaHandleResumedTransition : Transition<ICCollectionHubFormula.Input, ICCollectionHubFormula.State, Boolean> {
    override fun TransitionContext<ICCollectionHubFormula.Input, ICCollectionHubFormula.State>.toResult(
        event: Boolean
    ): Transition.Result<ICCollectionHubFormula.State> {
        return if (event && state.shouldExit) {
            // The exit branch leaves the state untouched and only runs the exit effect.
            transition(ICCollectionHubFormulaHandleResumedEffects(this))
        } else if (event && state.shouldRefresh) {
            // A cart update arrived while the screen was hidden: refresh now that it is back.
            transition(state.copy(isResumed = true, shouldRefresh = false)) { input.onRefresh() }
        } else {
            transition(state.copy(isResumed = event))
        }
    }
}
