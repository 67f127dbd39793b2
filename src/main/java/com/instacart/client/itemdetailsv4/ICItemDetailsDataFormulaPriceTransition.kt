/*
 * Stores price events in State.priceEvent, and tracks a view of the express placement when the
 * price content carries one.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.client.api.items.price.ICFetchItemViewAttributesResponse
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCE

/**
 * Takes the formula instance, unlike the object transitions, because it needs formula.analytics.
 */
class ICItemDetailsDataFormulaPriceTransition(
    private val formula: ICItemDetailsDataFormula,
) : Transition<
    ICItemDetailsDataFormula.Input,
    ICItemDetailsDataFormula.State,
    UCE<ICFetchItemViewAttributesResponse, ICRetryableException>> {
    override fun TransitionContext<ICItemDetailsDataFormula.Input, ICItemDetailsDataFormula.State>.toResult(
        result: UCE<ICFetchItemViewAttributesResponse, ICRetryableException>
    ) = if (state.selectedVariant != null && state.detailEvent.isContent() && result.isLoading()) {
        // Same guard as the detail transition: while a variant reload has detail content, a
        // loading price event is dropped so the old price stays. The guard checks detailEvent, not
        // priceEvent.
        none()
    } else {
        // Only the first view's pricing badge is inspected. Any null along the chain, including a
        // loading or error result, gives null and no tracking.
        val data = result
            .contentOrNull()
            ?.view
            ?.firstOrNull()
            ?.pricing?.badge?.expressPlacement?.action?.data

        // Tracks the view of the express placement shown with the price.
        if (data != null) {
            // Example: productFlow "express" with no "view" entry gives "express.view"; a "view"
            // entry of "seen" gives "express.seen".
            val eventName = "${data.trackingParams.productFlow}.${data.trackingEventNames["view"] ?: "view"}"
            formula.analytics.track(eventName, data.trackingParams.all)
        }

        transition(state.copy(priceEvent = result))
    }
}
