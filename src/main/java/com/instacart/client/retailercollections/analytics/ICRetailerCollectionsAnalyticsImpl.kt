/*
 * Forwards retailer collections analytics to ICPageAnalytics, reporting clicks through trackClick
 * with the CLICK engagement type and loads through trackLoad. Every method first checks that the
 * tracking event is non-null and does nothing otherwise, so callers may pass null for sections
 * that carry no tracking. Load calls pass only the section and the properties, so the event
 * decides whether the call happens but is not itself sent.
 */
package com.instacart.client.retailercollections.analytics

import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.graphql.retailers.ICRetailerServices
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICEngagementType
import com.instacart.client.page.analytics.ICPageAnalytics
import com.instacart.client.page.analytics.ICSection
import com.instacart.client.retailercollections.ICRetailerCollection

class ICRetailerCollectionsAnalyticsImpl(
    private val pageAnalytics: ICPageAnalytics
) : ICRetailerCollectionsAnalytics {

    override fun trackCollectionEngagement(
        section: ICSection.List<ICRetailerCollection>,
        element: ICElement<ICRetailerCollection>?,
        event: TrackingEvent?,
        additionalProperties: Map<String, Any?>
    ) {
        if (event != null) {
            // The plus call puts source_type back with its own current value, so the key is always
            // present. For example, {"a" to 1} becomes {"a" to 1, "source_type" to null}, while a
            // map that already has source_type is left as it was.
            pageAnalytics.trackClick(
                section = section,
                element = element,
                event = event,
                engagementType = ICEngagementType.CLICK,
                additionalProperties = additionalProperties.plus("source_type" to additionalProperties["source_type"])
            )
        }
    }

    override fun trackCollectionLoad(
        section: ICSection.List<ICRetailerCollection>,
        event: TrackingEvent?,
        additionalProperties: Map<String, Any?>
    ) {
        if (event != null) {
            pageAnalytics.trackLoad(
                section = section,
                additionalProperties = additionalProperties
            )
        }
    }

    override fun trackRetailerEngagement(
        retailerSection: ICSection.Single<ICRetailerServices>,
        event: TrackingEvent?,
        additionalProperties: Map<String, Any?>
    ) {
        if (event != null) {
            // The clicked element is read from the single retailer section itself rather than
            // passed in.
            pageAnalytics.trackClick(
                section = retailerSection,
                element = retailerSection.element,
                event = event,
                engagementType = ICEngagementType.CLICK,
                additionalProperties = additionalProperties
            )
        }
    }

    override fun trackRetailerLoad(
        section: ICSection.Single<ICRetailerServices>,
        event: TrackingEvent?,
        additionalProperties: Map<String, Any?>
    ) {
        if (event != null) {
            pageAnalytics.trackLoad(
                section = section,
                additionalProperties = additionalProperties
            )
        }
    }
}
