/*
 * Writes the cross-retailer search page view id into an analytics parameter map under
 * page_view_id.
 */
package com.instacart.client.crossretailersearch.analytics

import com.instacart.client.analytics.ICAnalyticsParameter

data class ICCrossRetailerIdAnalyticsParameter(
    val searchIds: ICCrossRetailerSearchIds
) : ICAnalyticsParameter {
    override fun apply(params: MutableMap<String, Any?>) {
        params["page_view_id"] = searchIds.pageViewId
    }
}
