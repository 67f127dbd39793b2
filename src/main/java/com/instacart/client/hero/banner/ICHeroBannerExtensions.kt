/*
 * Turns a hero banner into an ad analytics event for one stage of the creative's life, or null
 * when the banner lacks the data to report that stage. The event type picks a tracking type, and
 * the tracking type picks the matching event name from the banner's Tracking block.
 */
package com.instacart.client.hero.banner

import com.instacart.analytics.mrc.ICMRCAnalyticsAdType
import com.instacart.analytics.mrc.ICMRCAnalyticsEvent
import com.instacart.analytics.mrc.ICMRCAnalyticsEventType
import com.instacart.analytics.mrc.ICMRCAnalyticsTrackingType

fun ICHeroBanner.toMRCEvent(eventType: ICMRCAnalyticsEventType): ICMRCAnalyticsEvent? {
    // candidate_id wins. eligible_id is used only when candidate_id is absent or null.
    val eventId = tracking.trackingProperties.value["candidate_id"] ?: tracking.trackingProperties.value["eligible_id"]
    // Event types not listed map to null, which makes the result null.
    val trackingType = when (eventType) {
        ICMRCAnalyticsEventType.ON_CREATIVE_LOADED -> ICMRCAnalyticsTrackingType.LOAD_CREATIVE
        ICMRCAnalyticsEventType.ON_CREATIVE_1PX_VIEWED -> ICMRCAnalyticsTrackingType.VIEWABLE_1PX_CREATIVE
        ICMRCAnalyticsEventType.ON_CREATIVE_VIEWED -> ICMRCAnalyticsTrackingType.VIEWABLE_CREATIVE
        ICMRCAnalyticsEventType.ON_IMAGE_LOADED -> ICMRCAnalyticsTrackingType.TRACKED_CREATIVE
        ICMRCAnalyticsEventType.ON_IMAGE_RENDERED -> ICMRCAnalyticsTrackingType.BEGIN_TO_RENDER_CREATIVE
        else -> null
    }
    // The else branch is reached only when trackingType is null.
    val eventName = when (trackingType) {
        ICMRCAnalyticsTrackingType.LOAD_CREATIVE -> tracking.loadTrackingEventName
        ICMRCAnalyticsTrackingType.VIEWABLE_1PX_CREATIVE -> tracking.firstPixelTrackingEventName
        ICMRCAnalyticsTrackingType.VIEWABLE_CREATIVE -> tracking.viewableTrackingEventName
        ICMRCAnalyticsTrackingType.TRACKED_CREATIVE -> tracking.trackedCreativeTrackingEventName
        ICMRCAnalyticsTrackingType.BEGIN_TO_RENDER_CREATIVE -> tracking.beginToRenderCreativeTrackingEventName
        else -> null
    }

    // The id must be a String, so a numeric candidate_id gives null. For example,
    // ON_CREATIVE_VIEWED with a viewable name of only spaces also gives null.
    return if (eventId is String && trackingType != null && eventName != null && eventName.isNotBlank()) {
        ICMRCAnalyticsEvent(
            eventId,
            ICMRCAnalyticsAdType.DISPLAY_BANNER,
            eventType,
            trackingType,
            eventName,
            tracking.trackingProperties.value
        )
    } else {
        null
    }
}
