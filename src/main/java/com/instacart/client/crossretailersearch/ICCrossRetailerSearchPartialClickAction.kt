/*
 * Runs after a partial click on a retailer. It sends the user to search results for the term or to
 * the retailer, then records engagement. Input callbacks and state come from the TransitionContext
 * captured when the click was handled.
 */
package com.instacart.client.crossretailersearch

import com.instacart.client.crossretailersearch.ICCrossRetailerSearchFormula.Input
import com.instacart.client.crossretailersearch.ICCrossRetailerSearchFormula.State
import com.instacart.formula.TransitionContext

internal class ICCrossRetailerSearchPartialClickAction(
    private val data: ICCrossRetailerData?,
    private val partialEvent: ICCrossRetailerSearchPartialClickEvent,
    private val context: TransitionContext<Input, State>,
    private val formula: ICCrossRetailerSearchFormula
) : () -> Unit {
    override fun invoke() {
        val term = data?.term
        // Search results need all three: the event asks for them, data is present, and a term is
        // known. Otherwise onRetailerClicked is used.
        if (partialEvent.shouldDirectToSearchResults && data != null && term != null) {
            context.input.onRetailerSearchClicked.invoke(
                ICCrossRetailerSearchClickEvent(
                    query = term,
                    crossRetailerImpressionId = data.searchId,
                    enableReformulation = context.input.enableAutocorrect,
                    elevatedProductId = partialEvent.productId
                )
            )
        } else {
            context.input.onRetailerClicked.invoke()
        }

        // Engagement is tracked whenever data is present, whichever route was taken, and always
        // after navigation.
        if (data != null) {
            formula.analytics.trackEngagement(
                context.state.searchIds,
                data,
                partialEvent.trackable
            )
        }
    }
}
