package com.instacart.client.layouts

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.graphql.core.toEventProperties
import com.instacart.client.graphql.core.type.ProductReviewsOrderBy

class ICLayoutAnalytics(
    val analyticsService: ICAnalyticsInterface
) {
    fun track(eventName: String, properties: Map<String, Any>) {
        analyticsService.track(eventName, properties)
    }
    fun track(event: TrackingEvent) {
        // Forwards a tracking event with no variables and no extra properties.
        track(event.name, event.properties, emptyMap(), emptyMap())
    }

    fun track(eventName: String, properties: ICGraphQLMapWrapper, variables: Map<String, String>, extra: Map<String, Any>) {
        // Entries in extra are added last, so on a key clash they replace the converted
        // properties.
        analyticsService.track(eventName, properties.toEventProperties(variables) + extra)
    }

    // A department tab viewed on a layout: the layout's event, with the tab's own tracking data.
    fun viewDepartmentTab(eventName: String, rtCount: Int, tabIndex: Int, layoutTracking: Map<String, Any>) {
        track(eventName, layoutTracking + mapOf("rt_count" to rtCount, "tab_index" to tabIndex))
    }

    // A null order is the default order and is sent as an empty value.
    fun trackSortOrderChanged(trackingParams: ICTrackingParams, orderBy: ProductReviewsOrderBy?) {
        track("sort", trackingParams.all + mapOf("sort_by" to (orderBy?.rawValue ?: "")))
    }
}
