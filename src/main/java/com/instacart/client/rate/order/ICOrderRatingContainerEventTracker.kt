/*
 * Forwards container analytics events to the container analytics service with a source2 extra
 * taken from the formula input, and for VIEW events adds a status map describing the container's
 * ratings module.
 */
package com.instacart.client.rate.order

import com.instacart.client.api.modules.rating.ICRatingsData
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.analytics.ICContainerAnalyticsEventType

internal class ICOrderRatingContainerEventTracker(
    private val analytics: ICOrderRatingAnalytics,
    private val input: ICOrderRatingFormula.Input
) : (ICComputedContainer<*>, ICContainerAnalyticsEventType) -> Unit {
    override fun invoke(
        container: ICComputedContainer<*>,
        event: ICContainerAnalyticsEventType
    ) {
        analytics.containerAnalyticsTracker.trackContainerEvent(
            container.analytics,
            event,
            mutableMapOf<String, Any>(
                "source2" to input.sourceType
            ).apply {
                // Only VIEW events get status. It uses the first module whose data is
                // ICRatingsData. rating is the preselected value, or null when no such module
                // exists. editable is true only if the first rating option has a non-empty action,
                // and false when there are no options or no ratings module.
                if (event == ICContainerAnalyticsEventType.VIEW) {
                    val ratingsModule = container
                        .currentModules
                        .firstOrNull { it.data is ICRatingsData }
                    val ratingsData = ratingsModule?.data as? ICRatingsData
                    val ratings = ratingsData?.ratings
                    this["status"] = mapOf(
                        "rating" to ratings?.preselected,
                        "editable" to (ratingsModule?.let { (it.data as ICRatingsData).ratings.options.getOrNull(0)?.action?.isNotEmpty() } ?: false)
                    )
                }
            }
        )
    }
}
