/*
 * Builds a section's analytics map once, when the object is created, and nests that map under
 * "section_details" in the outgoing event parameters each time apply is called.
 */
package com.instacart.client.page.analytics

import com.instacart.client.analytics.ICAnalyticsParameter

data class ICSectionDetails(
    val format: ICFormat,
    val sectionCapacity: Int,
    val sectionContentType: String,
    val sectionRank: Int?,
    val additionalProperties: Map<String, Any>?
) : ICAnalyticsParameter {
    val properties: Map<String, Any> = mutableMapOf<String, Any>().apply {
        put("format", format.toAnalyticsValue())
        put("section_capacity", sectionCapacity)
        put("section_content_type", sectionContentType)
        if (sectionRank != null) {
            put("section_rank", sectionRank)
        }
        // This map is merged last, so any of its keys that clash, such as "format", replace the
        // values set above.
        if (additionalProperties != null) {
            putAll(additionalProperties)
        }
    }

    override fun apply(params: MutableMap<String, Any?>) {
        params["section_details"] = properties
    }
}
