/*
 * Holds the analytics inputs for one section: its page load parameter, extra parameters, type
 * strings, display format (vertical scroll by default) and an optional load event.
 */
package com.instacart.client.page.analytics

import com.instacart.client.analytics.ICAnalyticsParameter
import com.instacart.client.graphql.core.fragment.TrackingEvent

data class ICSectionProps(
    val pageLoadId: ICAnalyticsParameter,
    val properties: List<ICAnalyticsParameter> = emptyList(),
    val type: String,
    val contentType: String,
    val format: ICFormat = ICFormat.VERTICAL_SCROLL,
    val loadTracking: TrackingEvent?
)
