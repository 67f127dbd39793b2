package com.instacart.client.homestoresopenlate

import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.page.analytics.ICPageAnalytics

/**
 * Holds the page analytics used for the stores open late section.
 */
class ICHomeStoresOpenLateAnalytics(
    val pageAnalytics: ICPageAnalytics
) {
    /**
     * A store card of the section became viewable; a null event tracks nothing.
     */
    fun viewedEvent(trackingEvent: TrackingEvent?, retailerId: String, homeLoadId: String, elementLoadId: String) {
        track(trackingEvent, retailerId, homeLoadId, elementLoadId, engagementType = "viewable")
    }

    /**
     * A store card of the section was tapped; a null event tracks nothing.
     */
    fun clickEvent(trackingEvent: TrackingEvent?, retailerId: String, homeLoadId: String, elementLoadId: String) {
        track(trackingEvent, retailerId, homeLoadId, elementLoadId, engagementType = "click")
    }

    // The element load id has the same form as the one the section load tracking sends, so the
    // load, view and click events of one card match.
    private fun track(
        trackingEvent: TrackingEvent?,
        retailerId: String,
        homeLoadId: String,
        elementLoadId: String,
        engagementType: String,
    ) {
        pageAnalytics.track(
            event = trackingEvent ?: return,
            extras = mapOf(
                "home_load_id" to homeLoadId,
                "element_load_id" to "${elementLoadId}_retailer_$retailerId",
                "timestamp" to System.currentTimeMillis(),
                "element_type" to "retailer",
                "section_type" to "stores_open_late",
                "engagement_type" to engagementType,
            )
        )
    }
}
