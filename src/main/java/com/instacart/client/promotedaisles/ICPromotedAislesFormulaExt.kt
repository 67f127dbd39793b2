/*
 * Builds MRC ad analytics events for a promoted aisle, either for the aisle as a whole or for one
 * item shown in it. Both functions take the ad id from the input's tracking properties, map the
 * event type to a tracking type, and then pick the matching tracking event name. If any of these
 * three is missing, they return null instead of a partial event. Item events take their names from
 * itemTracking rather than tracking, and they cover only the two viewability types.
 */
package com.instacart.client.promotedaisles

import com.instacart.analytics.mrc.ICMRCAnalyticsAdType
import com.instacart.analytics.mrc.ICMRCAnalyticsEvent
import com.instacart.analytics.mrc.ICMRCAnalyticsEventType
import com.instacart.analytics.mrc.ICMRCAnalyticsTrackingType
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.graphql.item.fragment.ItemData

internal fun ICPromotedAislesFormula.Input.toMRCEvent(
    eventType: ICMRCAnalyticsEventType
): ICMRCAnalyticsEvent? {
    val trackingProperties: ICTrackingParams = tracking.trackingProperties
    // The ad id falls back to the eligible id when no candidate id is tracked.
    val itemAdId = trackingProperties.getString("candidate_id")
        ?: trackingProperties.getString("eligible_id")
    // Only load, 1px-viewed and viewed events map to a tracking type, so any other event type ends
    // in a null result.
    val trackingEvent = when (eventType) {
        ICMRCAnalyticsEventType.ON_CREATIVE_LOADED -> ICMRCAnalyticsTrackingType.LOAD_CREATIVE
        ICMRCAnalyticsEventType.ON_CREATIVE_1PX_VIEWED -> ICMRCAnalyticsTrackingType.VIEWABLE_1PX_CREATIVE
        ICMRCAnalyticsEventType.ON_CREATIVE_VIEWED -> ICMRCAnalyticsTrackingType.VIEWABLE_CREATIVE
        else -> null
    }
    // Despite its name, this holds a tracking event name taken from the input, not a URL.
    val trackingUrl = when (trackingEvent) {
        ICMRCAnalyticsTrackingType.LOAD_CREATIVE -> tracking.loadTrackingEventName
        ICMRCAnalyticsTrackingType.VIEWABLE_1PX_CREATIVE -> tracking.firstPixelTrackingEventName
        ICMRCAnalyticsTrackingType.VIEWABLE_CREATIVE -> tracking.viewableTrackingEventName
        else -> null
    }
    return when {
        // A blank id is rejected just like a missing one, so an empty candidate id yields null.
        itemAdId.isNullOrBlank() || trackingEvent == null || trackingUrl == null -> null
        else -> ICMRCAnalyticsEvent(
            id = itemAdId,
            adType = ICMRCAnalyticsAdType.PROMOTED_AISLES,
            eventType = eventType,
            trackingType = trackingEvent,
            trackingEventName = trackingUrl,
            trackingProperties = trackingProperties.all
        )
    }
}

/**
 * Same lookup as toMRCEvent, but for one item card in the aisle; load events are not handled here.
 */
internal fun ICPromotedAislesFormula.Input.toItemMRCEvent(
    eventType: ICMRCAnalyticsEventType,
    item: ItemData,
    positionIndex: Int,
): ICMRCAnalyticsEvent? {
    val trackingProperties: ICTrackingParams = tracking.trackingProperties
    val promoId = trackingProperties.getString("candidate_id")
        ?: trackingProperties.getString("eligible_id")
    val trackingEvent = when (eventType) {
        ICMRCAnalyticsEventType.ON_CREATIVE_1PX_VIEWED -> ICMRCAnalyticsTrackingType.VIEWABLE_1PX_CREATIVE
        ICMRCAnalyticsEventType.ON_CREATIVE_VIEWED -> ICMRCAnalyticsTrackingType.VIEWABLE_CREATIVE
        else -> null
    }
    val trackingUrl = when (trackingEvent) {
        ICMRCAnalyticsTrackingType.VIEWABLE_1PX_CREATIVE -> itemTracking.firstPixelTrackingEventName
        ICMRCAnalyticsTrackingType.VIEWABLE_CREATIVE -> itemTracking.viewableTrackingEventName
        else -> null
    }
    // The id joins the promo id and product id, so promo "p1" with product "42" gives "p1-42". It
    // is built before the null check, and a null promo id is discarded at the next step.
    val itemAdId = "$promoId-${item.productId}"
    // Tracking properties are merged with later maps winning on duplicate keys: aisle properties,
    // then the item's view section properties, then a one-based display_position, so positionIndex
    // 0 is sent as 1.
    return when {
        promoId.isNullOrBlank() || trackingEvent == null || trackingUrl == null -> null
        else -> ICMRCAnalyticsEvent(
            id = itemAdId,
            adType = ICMRCAnalyticsAdType.PROMOTED_AISLES,
            eventType = eventType,
            trackingType = trackingEvent,
            trackingEventName = trackingUrl,
            trackingProperties = trackingProperties.all + item.viewSection.trackingProperties.value + mapOf("display_position" to positionIndex + 1)
        )
    }
}
