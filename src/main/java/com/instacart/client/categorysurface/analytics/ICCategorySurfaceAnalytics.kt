package com.instacart.client.categorysurface.analytics

import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.retailercollections.analytics.ICRetailerCollectionsAnalytics

/**
 * The retailer collections analytics contract, plus the category surface's own filter and layout
 * events.
 */
interface ICCategorySurfaceAnalytics : ICRetailerCollectionsAnalytics {
    /**
     * A filter pill or tab was picked; the filter's click event is sent with the category, the
     * surface title and the selected filter id. Nothing is sent without an event.
     */
    fun filterSelected(event: TrackingEvent?, category: String, title: String?, filterId: String)

    /**
     * A layout was loaded; its view event is sent with the layout's tracking properties. Nothing
     * is sent without an event.
     */
    fun layoutLoaded(event: TrackingEvent?, trackingProperties: Map<String, Any?>)
}
