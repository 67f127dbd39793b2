/*
 * Declares analytics hooks for the retailer collections screen: load and engagement events for
 * list sections of retailer collections and for single retailer sections. Each hook takes an
 * optional tracking event and extra properties. ICRetailerCollectionsAnalyticsImpl reports nothing
 * when the event is null.
 */
package com.instacart.client.retailercollections.analytics

import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.graphql.retailers.ICRetailerServices
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICSection
import com.instacart.client.retailercollections.ICRetailerCollection

interface ICRetailerCollectionsAnalytics {
    /**
     * The element is nullable, so a click can be reported against the section without naming a
     * specific collection.
     */
    fun trackCollectionEngagement(
        section: ICSection.List<ICRetailerCollection>,
        element: ICElement<ICRetailerCollection>?,
        event: TrackingEvent?,
        additionalProperties: Map<String, Any?>
    )

    fun trackCollectionLoad(
        section: ICSection.List<ICRetailerCollection>,
        event: TrackingEvent?,
        additionalProperties: Map<String, Any?>
    )

    fun trackRetailerEngagement(
        retailerSection: ICSection.Single<ICRetailerServices>,
        event: TrackingEvent?,
        additionalProperties: Map<String, Any?>
    )

    fun trackRetailerLoad(
        section: ICSection.Single<ICRetailerServices>,
        event: TrackingEvent?,
        additionalProperties: Map<String, Any?>
    )
}
