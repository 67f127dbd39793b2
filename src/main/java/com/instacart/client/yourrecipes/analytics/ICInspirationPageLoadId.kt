/*
 * Analytics parameter that writes one page-load id under page_view_id; leaving out id gives each
 * instance a new random UUID.
 */
package com.instacart.client.yourrecipes.analytics

import com.instacart.client.analytics.ICAnalyticsParameter
import com.instacart.client.core.randomUUID

data class ICInspirationPageLoadId(
    // unique identifier for the specific page load
    val id: String = randomUUID()
) : ICAnalyticsParameter {
    override fun apply(params: MutableMap<String, Any?>) {
        params["page_view_id"] = id
    }
}
