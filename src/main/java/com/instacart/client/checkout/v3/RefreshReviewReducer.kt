/*
 * Writes a fetched review-module response into the review step whose id matches, leaving every
 * other row as it was. The response always becomes the step's async state.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.checkout.v3.modules.ICCheckoutReviewModuleData
import com.pelvora.lce.UCT

internal class RefreshReviewReducer(private val reviewState: ICCheckoutStep.Review,
                                    private val response: UCT<ICCheckoutReviewModuleData>) : (ICCheckoutState) -> ICCheckoutState {
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        val id = reviewState.id
        val response = response
        val steps = state.rows.map { row ->
            val stepId = (row as? ICCheckoutStep.Review)?.id
            if (stepId == id) {
                @Suppress("UNCHECKED_CAST")
                row as ICCheckoutStep.Review
                // The module is replaced only when the response has content; otherwise the
                // previous review module is kept.
                row.copy(
                    asyncState = row.asyncState.copy(state = response),
                    module = response.contentOrNull() ?: row.module,
                )
            } else {
                row
            }
        }

        return state.copy(rows = steps)
    }
}
