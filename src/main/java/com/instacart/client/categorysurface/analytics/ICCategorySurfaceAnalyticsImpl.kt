/*
 * The injected collaborators are fixed at construction and no other state is kept, so calls can
 * come in any order. Every retailer and collection call reaches retailerCollectionsAnalytics, and
 * only the two category surface events use the page analytics.
 */
package com.instacart.client.categorysurface.analytics

import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.graphql.retailers.ICRetailerServices
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICPageAnalytics
import com.instacart.client.page.analytics.ICSection
import com.instacart.client.retailercollections.ICRetailerCollection
import com.instacart.client.retailercollections.analytics.ICRetailerCollectionsAnalytics

/**
 * The retailer collection overrides forward their arguments unchanged to
 * retailerCollectionsAnalytics; the category surface's own filter and layout events are sent
 * through the page analytics.
 */
class ICCategorySurfaceAnalyticsImpl(
    private val analytics: ICPageAnalytics,
    private val retailerCollectionsAnalytics: ICRetailerCollectionsAnalytics
) : ICRetailerCollectionsAnalytics, ICCategorySurfaceAnalytics
{
    // event may be null; it is forwarded as is, so how a null event is handled is left to the
    // delegate.
    override fun trackRetailerLoad(
        section: ICSection.Single<ICRetailerServices>,
        event: TrackingEvent?,
        additionalProperties: Map<String, Any?>
    ) {
        retailerCollectionsAnalytics.trackRetailerLoad(section, event, additionalProperties)
    }

    override fun trackRetailerEngagement(
        single: ICSection.Single<ICRetailerServices>,
        event: TrackingEvent?,
        additionalProperties: Map<String, Any?>
    ) {
        retailerCollectionsAnalytics.trackRetailerEngagement(single, event, additionalProperties)
    }

    override fun trackCollectionLoad(
        section: ICSection.List<ICRetailerCollection>,
        event: TrackingEvent?,
        additionalProperties: Map<String, Any?>
    ) {
        retailerCollectionsAnalytics.trackCollectionLoad(section, event, additionalProperties)
    }

    override fun trackCollectionEngagement(
        section: ICSection.List<ICRetailerCollection>,
        element: ICElement<ICRetailerCollection>?,
        event: TrackingEvent?,
        additionalProperties: Map<String, Any?>
    ) {
        retailerCollectionsAnalytics.trackCollectionEngagement(section, element, event, additionalProperties)
    }

    // For example, category "produce", title null and filterId "f1" send the map
    // {category=produce, title=null, selected_filter_name=f1}. A null title is kept as a null
    // value, not dropped.
    override fun filterSelected(event: TrackingEvent?, category: String, title: String?, filterId: String) {
        // A null event returns before the properties map is built, so nothing is tracked.
        event ?: return
        analytics.track(
            event,
            mapOf("category" to category, "title" to title, "selected_filter_name" to filterId)
        )
    }

    // The given properties are passed through as they are, with nothing added or merged, and a
    // null event sends nothing.
    override fun layoutLoaded(event: TrackingEvent?, trackingProperties: Map<String, Any?>) {
        event ?: return
        analytics.track(event, trackingProperties)
    }
}
