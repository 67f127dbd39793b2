/*
 * Forwards flow step views, with the container and step name, to the container analytics service,
 * adding the formula input's source type as a source2 extra.
 */
package com.instacart.client.rate.order

import com.instacart.client.containers.ICComputedContainer

internal class ICOrderRatingFlowStepTracker(
    private val analytics: ICOrderRatingAnalytics,
    private val input: ICOrderRatingFormula.Input
) : (ICComputedContainer<*>, String) -> Unit {
    override fun invoke(container: ICComputedContainer<*>, step: String) {
        analytics.containerAnalyticsTracker.trackFlowStepView(
            container,
            step,
            extras = mapOf(
                "source2" to input.sourceType
            )
        )
    }
}
