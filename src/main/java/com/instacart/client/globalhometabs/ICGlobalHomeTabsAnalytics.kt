/*
 * Builds the parameter map for a home-tab analytics event from the tab that was tapped and the tab
 * it was tapped from.
 */
package com.instacart.client.globalhometabs

import com.instacart.client.api.analytics.ICAnalyticsInterface

class ICGlobalHomeTabsAnalytics(
    val analytics: ICAnalyticsInterface
) {
    fun createEventParams(
        tab: ICGlobalHomeTab,
        sourceTab: ICGlobalHomeTab,
        hasBadge: Boolean,
        pageId: String?
    ): Map<String, Any> {
        val source1 = mapOf("source1" to sourceTab.asSourceValue())

        // The badge source applies only to the search tab; a badge on any other tab adds nothing.
        val source2 = if (tab.type == ICGlobalHomeTab.Type.SEARCH && hasBadge) {
            mapOf("source2" to "badge")
        } else {
            emptyMap()
        }

        val pageType = if (pageId != null) {
            mapOf("page_details" to mapOf("page_type" to "home", "page_id" to pageId))
        } else {
            emptyMap()
        }

        // Each part uses different keys, so the merge overwrites nothing. For example, SEARCH with
        // a badge and pageId "p" gives source1, source2 and page_details.
        return source1 + source2 + pageType
    }
}
