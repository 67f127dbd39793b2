package com.instacart.client.page.analytics

import com.instacart.client.analytics.ICAnalyticsParameter

/**
 * Extra details of one engagement, sent as the "engagement_details" map.
 */
data class ICEngagementDetails(
    val properties: Map<String, Any?>
) : ICAnalyticsParameter {
    override fun apply(params: MutableMap<String, Any?>) {
        params["engagement_details"] = properties
    }
}
