/*
 * Forwards a tapped tab index to the hub's tab-selection transition, marked as a user selection.
 */
package com.instacart.client.collectionhub.rendermodel

import com.instacart.client.collectionhub.ICCollectionHubFormula
import com.instacart.client.collectionhub.ICTabSelected
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICTabSelectedTransition(
    private val params: ICCollectionHubTabsRenderModelFactory.Params,
) : Transition<ICCollectionHubFormula.Input, ICCollectionHubFormula.State, Int> {

    override fun TransitionContext<ICCollectionHubFormula.Input, ICCollectionHubFormula.State>.toResult(selectedIndex: Int): Transition.Result<ICCollectionHubFormula.State> {
        val context = this
        // Every tap is reported with isInitialSelection false and selectedByUser true, so the
        // delegate can tell it apart from an initial selection.
        return context.delegate(params.onSelectedTabIndexChanged, ICTabSelected(isInitialSelection = false, index = selectedIndex, selectedByUser = true))
    }
}
