/*
 * Reports a retailer availability view as a single "availability.view" analytics event, built from
 * the given tracking params plus source fields.
 */
package com.instacart.client.retailer.availability

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.analytics.ICTrackingParams

class ICRetailerAvailabilityAnalyticsImpl(
    private val analyticsService: ICAnalyticsInterface
) : ICRetailerAvailabilityAnalytics {

    override fun trackAvailability(
        sourceType: String,
        sourceValue: String,
        params: ICTrackingParams,
        itemsCount: Int?
    ) {
        // The params are copied first, so source_type and source_value replace any keys with the
        // same names. items_count is left out when null rather than sent as null.
        val data = mutableMapOf<String, Any?>().apply {
            putAll(params.all)
            put("source_type", sourceType)
            put("source_value", sourceValue)
            if (itemsCount != null) put("items_count", itemsCount)
        }
        analyticsService.track("availability.view", data)
    }
}
