/*
 * Analytics parameter that nests a page's source under a single source_details key.
 */
package com.instacart.client.yourrecipes.analytics

import com.instacart.client.analytics.ICAnalyticsParameter
import com.instacart.client.models.util.putNotNull

data class ICInspirationSourceDetails(
    // source type
    val source: String,
    val sourceElementId: String?,
    val sourceId: String?
): ICAnalyticsParameter {
    /**
     * Built once at construction: source_type is always set, the two optional ids go through
     * putNotNull, and toMap returns a read-only copy.
     */
    val sourceDetails: Map<String, String> = mutableMapOf("source_type" to source).apply {
        putNotNull("source_element_load_id", sourceElementId)
        putNotNull("source_id", sourceId)
    }.toMap()

    override fun apply(params: MutableMap<String, Any?>) {
        params["source_details"] = sourceDetails
    }
}
