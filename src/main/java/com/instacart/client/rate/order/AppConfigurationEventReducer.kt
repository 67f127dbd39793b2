/*
 * Copies the new-order-issues feature flag from an app configuration output into the rating state,
 * with no effects.
 */
package com.instacart.client.rate.order

import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.formula.Next
import com.instacart.formula.delegates.UCTFormula

class AppConfigurationEventReducer(
    private val reducers: ICOrderRatingReducers,
    private val output: UCTFormula.Output<*>
) : (ICOrderRatingState) -> Next<ICOrderRatingState, ICOrderRatingEffect> {
    override fun invoke(state: ICOrderRatingState): Next<ICOrderRatingState, ICOrderRatingEffect> {
        // A null output value or missing flags resolve to false, so the flag stays off until a
        // configuration carrying it arrives.
        val flags = (output.value as ICLoggedInAppConfiguration?)?.featureFlagsV3
        return Next(
            state.copy(useNewOrderIssues = flags?.isNewOrderIssuesEnabled ?: false),
            emptySet()
        )
    }
}
