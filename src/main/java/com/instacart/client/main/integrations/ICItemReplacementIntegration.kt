/*
 * Builds the state stream of the pick-replacement screen for the given contract key. A child
 * Dagger component is created from the main component. The formula's input is wired to the main
 * router, for closing the screen and opening items, and to the shared replacement-selection relay.
 * Saved choices are pushed out through that relay, and choices made from item details come back in
 * through it.
 */
package com.instacart.client.main.integrations

import com.instacart.client.core.func.into
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.replacements.choice.ICPickReplacementContract
import com.instacart.client.replacements.choice.ICPickReplacementFormula
import com.instacart.client.replacements.choice.di.DaggerICPickReplacementDI_DaggerComponent
import com.instacart.formula.android.Integration
import io.reactivex.rxjava3.core.Observable

class ICItemReplacementIntegration : Integration<ICMainComponent, ICPickReplacementContract, Any>() {
    override fun create(component: ICMainComponent, key: ICPickReplacementContract): Observable<out Any> {
        // A new child component is built on each create call, so every screen instance gets its
        // own formula graph.
        val pickReplacementComponent = DaggerICPickReplacementDI_DaggerComponent.factory()
            .create(component)
        val mainRouter = component.mainRouter()
        // Closes this pick-replacement screen; used for both close callbacks.
        val closePickReplacements = key.into(mainRouter::close)
        val replacementSelectionSavedRelay = component.replacementSelectionRelay()
        // Done and back both close the screen. Navigating to an item routes to its item container
        // by path.
        val input = ICPickReplacementFormula.Input(
            containerPath = key.containerPath,
            onReplacementChoiceSaved = {
                replacementSelectionSavedRelay.replacementSavedRelay.accept(it)
            },
            onDone = closePickReplacements,
            onBack = closePickReplacements,
            onNavigateToItem = {
                mainRouter.routeTo(ICAppRoute.ItemContainer(it.path))
            },
            replacementChosenFromItemDetails = replacementSelectionSavedRelay.replacementChoiceRelay,
        )
        return pickReplacementComponent.formula.state(input)
    }
}
