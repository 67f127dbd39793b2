/*
 * Feeds the cross-retailer search data stream into the formula. Every UCE event replaces
 * contentEvent in state, whether or not it carries content. Analytics only sees events whose
 * contentOrNull is non-null.
 */
package com.instacart.client.crossretailersearch

import com.instacart.client.crossretailersearch.analytics.ICCrossRetailerSearchTrackable
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.crossretailersearch.ICCrossRetailerSearchFormula.Input
import com.instacart.client.crossretailersearch.ICCrossRetailerSearchFormula.State
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCE

class ICCrossRetailerSearchQuickActionTransition(
    private val formula: ICCrossRetailerSearchFormula
) : Transition<Input, State, UCE<ICCrossRetailerData, ICRetryableException>> {
    /**
     * Stores the search results event; once results arrive they are tracked as one load of
     * retailer elements.
     */
    override fun TransitionContext<Input, State>.toResult(
        event: UCE<ICCrossRetailerData, ICRetryableException>
    ): Transition.Result<State> {
        // Both values are taken before the state copy, so the effect uses the search ids and
        // content of this event.
        val searchIds = state.searchIds
        val content = event.contentOrNull()
        return transition(state.copy(contentEvent = event)) {
            if (content != null) {
                // Each result becomes one Retailer trackable in one trackLoad call. For example,
                // three results give three trackables, and an empty result list gives an empty
                // call.
                formula.analytics.trackLoad(searchIds, content, content.results.map { ICCrossRetailerSearchTrackable.Retailer(it) })
            }
        }
    }
}
