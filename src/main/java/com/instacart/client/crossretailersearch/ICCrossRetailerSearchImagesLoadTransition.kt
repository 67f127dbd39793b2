/*
 * Connects image-load events from cross-retailer product images to the formula's analytics. Each
 * event becomes a transition with only a side effect, which reports a load under the current
 * search ids and the data given at construction.
 */
package com.instacart.client.crossretailersearch

import com.instacart.client.crossretailerproductimages.ICCrossRetailerImagesLoadEvent
import com.instacart.client.crossretailersearch.ICCrossRetailerSearchFormula.Input
import com.instacart.client.crossretailersearch.ICCrossRetailerSearchFormula.State
import com.instacart.client.crossretailersearch.analytics.ICCrossRetailerSearchTrackable
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Handles an image-load event: the loaded product images are tracked as one load of product
 * elements; state is left unchanged.
 */
class ICCrossRetailerSearchImagesLoadTransition(
    private val data: ICCrossRetailerData,
    private val formula: ICCrossRetailerSearchFormula
) : Transition<Input, State, ICCrossRetailerImagesLoadEvent> {
    /**
     * searchIds is read from state when the transition is built, not when the effect runs. The
     * load is therefore tagged with the ids that were current when the event arrived.
     */
    override fun TransitionContext<Input, State>.toResult(event: ICCrossRetailerImagesLoadEvent): Transition.Result<State> =
        state.searchIds.let { searchIds ->
            transition {
                // Each loaded image maps one-to-one to a Product trackable with its index, product
                // id and element load id. An empty image list still calls trackLoad, with no
                // elements.
                formula.analytics.trackLoad(
                    searchIds,
                    data,
                    event.images.map { ICCrossRetailerSearchTrackable.Product(it.index, it.productId, it.elementLoadId) }
                )
            }
        }
}
