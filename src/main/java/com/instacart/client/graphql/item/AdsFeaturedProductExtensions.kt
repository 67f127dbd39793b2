/*
 * Turns featured-product ad data into either an analytics impression event or a product badge
 * fragment. toMRCEvent sorts load events and render events into two tracking types and picks the
 * tracking event name that fits each one. toProductBadge builds a badge only when both a label and
 * a colour exist.
 */
package com.instacart.client.graphql.item

import com.instacart.analytics.mrc.ICMRCAnalyticsAdType
import com.instacart.analytics.mrc.ICMRCAnalyticsEvent
import com.instacart.analytics.mrc.ICMRCAnalyticsEventType
import com.instacart.analytics.mrc.ICMRCAnalyticsTrackingType
import com.instacart.client.graphql.core.type.ViewColor
import com.instacart.client.graphql.item.fragment.ProductBadge

fun ICAdsFeaturedProductData.toMRCEvent(
    eventType: ICMRCAnalyticsEventType,
): ICMRCAnalyticsEvent? {
    // Image, price and item load events map to TRACKED_CREATIVE, and the matching render events
    // map to BEGIN_TO_RENDER_CREATIVE; any other event type gives no event at all.
    val trackingType = when (eventType) {
        ICMRCAnalyticsEventType.ON_IMAGE_LOADED,
        ICMRCAnalyticsEventType.ON_PRICE_LOADED,
        ICMRCAnalyticsEventType.ON_ITEM_LOADED -> ICMRCAnalyticsTrackingType.TRACKED_CREATIVE
        ICMRCAnalyticsEventType.ON_IMAGE_RENDERED,
        ICMRCAnalyticsEventType.ON_PRICE_RENDERED,
        ICMRCAnalyticsEventType.ON_ITEM_RENDERED -> ICMRCAnalyticsTrackingType.BEGIN_TO_RENDER_CREATIVE
        else -> return null
    }
    // A missing tracking event name becomes an empty string rather than dropping the event.
    val placementId = when (trackingType) {
        ICMRCAnalyticsTrackingType.TRACKED_CREATIVE -> tracking.trackedFeaturedProductTrackingEventName ?: ""
        ICMRCAnalyticsTrackingType.BEGIN_TO_RENDER_CREATIVE -> tracking.beginToRenderTrackingEventName ?: ""
        else -> ""
    }
    return ICMRCAnalyticsEvent(
        id = eligibleId,
        adType = ICMRCAnalyticsAdType.FEATURED_PRODUCT,
        eventType = eventType,
        trackingType = trackingType,
        trackingEventName = placementId,
        trackingProperties = tracking.trackingProperties.value,
    )
}

fun ICAdsFeaturedProductData.toProductBadge(): ProductBadge? {
    if (badgeLabelString == null || badgeColor == null) return null
    // The label colour is fixed to SYSTEMWHITE and the typename is hard-coded; only the label
    // text, background colour and tracking properties come from the ad data.
    return ProductBadge(
        __typename = "ProductBadgeResponseBackedProductBadgeBadgeSection",
        labelString = badgeLabelString,
        labelColor = ViewColor.SYSTEMWHITE,
        backgroundColor = badgeColor,
        trackingProperties = tracking.trackingProperties,
    )
}
