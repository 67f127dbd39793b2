package com.instacart.client.homenewstores

import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.page.analytics.ICPageAnalytics

class ICHomeNewStoresAnalytics(
    private val pageAnalytics: ICPageAnalytics
) {
    enum class Type(val string: String) {
        Retailer("retailer"),
        ViewAll("view_all");
    }

    /**
     * The timestamp is read at call time, so each call sends the moment the row was tracked; a
     * null event tracks nothing.
     */
    fun trackView(homeLoadId: String, elementLoadId: String, event: TrackingEvent?, type: Type) {
        pageAnalytics.track(
            event = event ?: return,
            extras = mapOf(
                "home_load_id" to homeLoadId,
                "element_load_id" to elementLoadId,
                "timestamp" to System.currentTimeMillis(),
                ElementType to type.string,
                "section_type" to "hub_category_module",
                "engagement_type" to "viewable"
            )
        )
    }

    /**
     * Same extras as trackView, with a click engagement; a null event tracks nothing.
     */
    fun trackClick(homeLoadId: String, elementLoadId: String, event: TrackingEvent?, type: Type) {
        pageAnalytics.track(
            event = event ?: return,
            extras = mapOf(
                "home_load_id" to homeLoadId,
                "element_load_id" to elementLoadId,
                "timestamp" to System.currentTimeMillis(),
                ElementType to type.string,
                "section_type" to "hub_category_module",
                "engagement_type" to "click"
            )
        )
    }

    companion object {
        /**
         * Kept as a constant because this key carries the Type string that separates retailer
         * views from view-all views.
         */
        private const val ElementType = "element_type"
    }
}
