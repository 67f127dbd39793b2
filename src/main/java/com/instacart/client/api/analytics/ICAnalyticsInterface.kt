/*
 * Declares a backend-neutral event-tracking contract. Events go by name, with an optional property
 * map, or as action batches. Branch and conversion events go through their own methods.
 */
package com.instacart.client.api.analytics

import com.instacart.client.api.action.analytics.ICAnalyticsAction

interface ICAnalyticsInterface {
    fun track(name: String)
    fun track(name: String, eventProperties: Map<String, *>)
    /**
     * trackAnalyticsEvents in ICAnalyticsServiceExtensions is the service-side dispatcher for this
     * same action type.
     */
    fun track(events: List<ICAnalyticsAction>)
    fun trackFeaturedItemEvent(event: ICFeaturedItemTrackingEvent)

    fun trackBranchEvent(name: String, eventProperties: Map<String, *>)
    fun trackConversionEvent(name: String, eventProperties: Map<String, *>)

    fun reset()

    fun flush()

    companion object {
        const val EVENT_NAME_VIEW = "view"
        const val EVENT_NAME_CLICK = "click"
        const val EVENT_NAME_CLOSE = "close"
    }
}
