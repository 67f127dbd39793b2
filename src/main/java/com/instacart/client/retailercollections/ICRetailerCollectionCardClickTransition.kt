/*
 * Handles a click on a retailer collection card as a Formula transition that leaves state
 * untouched: it records an engagement event for the card, then asks the input to open the clicked
 * collection. All four values are captured when the transition is created, so a click uses the
 * data from when the card was rendered.
 */
package com.instacart.client.retailercollections

import com.instacart.client.page.analytics.ICElement
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICRetailerCollectionCardClickTransition(
    private val input: ICRetailerCollectionsFormula.Input,
    private val retailerCollection: ICRetailerCategoryCollections,
    private val element: ICElement<ICRetailerCollection>,
    private val collection: ICRetailerCollection,
) : Transition<ICRetailerCollectionsFormula.Input, ICRetailerCollectionsFormulaImpl.State, Unit> {

    override fun TransitionContext<ICRetailerCollectionsFormula.Input, ICRetailerCollectionsFormulaImpl.State>.toResult(
        event: Unit,
    ): Transition.Result<ICRetailerCollectionsFormulaImpl.State> {
        // The block is an effect, so tracking and navigation run after the transition is processed
        // rather than inside toResult.
        return transition { onClick(input, retailerCollection, element, collection) }
    }

    /**
     * Tracks the engagement with the collection card, then opens the collection.
     */
    private fun onClick(
        input: ICRetailerCollectionsFormula.Input,
        retailerCollection: ICRetailerCategoryCollections,
        element: ICElement<ICRetailerCollection>,
        collection: ICRetailerCollection,
    ) {
        // The event carries the whole list of collections in this category alongside the clicked
        // element, and it is sent before the navigation callback runs.
        input.analytics.trackCollectionEngagement(
            retailerCollection.collections,
            element,
            input.collectionsClickTrackingEvent,
            input.additionalTrackingProperties
        )
        input.onNavigateToCollection(collection)
    }
}
