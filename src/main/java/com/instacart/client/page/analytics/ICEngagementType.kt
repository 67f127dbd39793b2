package com.instacart.client.page.analytics

import com.instacart.client.analytics.ICAnalyticsParameter

enum class ICEngagementType(val value: String) : ICAnalyticsParameter {
    CLICK("click"),
    VIEWABLE("viewable");

    override fun apply(params: MutableMap<String, Any?>) {
        params["engagement_type"] = value
    }
}
