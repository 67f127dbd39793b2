/*
 * Reports module views to the container analytics service with the formula input's source type
 * attached under source2.
 */
package com.instacart.client.rate.order

import com.instacart.client.containers.ICComputedModule

internal class ICOrderRatingModuleViewTracker(
    private val analytics: ICOrderRatingAnalytics,
    private val input: ICOrderRatingFormula.Input
) : (ICComputedModule<*>) -> Unit {
    override fun invoke(it: ICComputedModule<*>) {
        analytics.containerAnalyticsTracker.trackViewModule(
            it,
            mapOf("source2" to input.sourceType)
        )
    }
}
