/*
 * Wraps an analytics service and builds a mutable base property map, seeded only with the page
 * view id, for callers to extend.
 */
package com.instacart.client.browse.search.specialrequest

import com.instacart.client.api.analytics.ICAnalyticsInterface

class ICSpecialRequestAnalytics(
    val analyticsService: ICAnalyticsInterface
) {

    fun baseProperties(pageViewId: String): MutableMap<String, Any> {
        val properties = mutableMapOf<String, Any>()
        properties["page_view_id"] = pageViewId
        return properties
    }
}
