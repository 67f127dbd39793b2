/*
 * Sends item-detail analytics to two sinks. Module click interactions go to the container
 * analytics service, while view and click events go to the V3 tracker. Both V3 paths pick the
 * event name the same way: the lowercased event type is looked up in a tracking-name map and used
 * as-is when absent. Each V3 event carries the tracking params and their product flow.
 */
package com.instacart.client.itemdetail

import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICV3AnalyticsEvent
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.analytics.ICContainerAnalyticsService

class ICItemDetailsAnalyticsService(
    val analytics: ICAnalyticsInterface,
    val containerAnalytics: ICContainerAnalyticsService,
    val v3Tracker: ICV3AnalyticsTracker
) {
    data class ItemProperties(val values : Map<String, Any>)

    fun trackInteractionClick(module: ICComputedModule<*>, interaction: ICTrackable) {
        containerAnalytics.trackClickAction(module, interaction)
    }

    fun trackV3Event(action: ICAction, type: EventType) {
        val defaultEvent = type.name.lowercase()
        // For CLICK the key is "click". A mapped entry such as "click" to a custom name replaces
        // it, and an unmapped key falls back to "click" itself.
        val eventName = action.data.trackingEventNames[defaultEvent] ?: defaultEvent

        v3Tracker.trackV3Event(ICV3AnalyticsEvent(
            productFlow = action.data.trackingParams.productFlow,
            eventName = eventName,
            params = action.data.trackingParams
        ))
    }

    /**
     * Sends the item's view event, named as the item maps "view" (or "view" when unmapped), with
     * the item's tracking params.
     */
    fun trackItemDetailsDisplayed(item: ICV3Item) {
        // This matches trackV3Event with VIEW, but reads the names and params from the item
        // instead of from an action.
        val defaultEvent = EventType.VIEW.name.lowercase()
        val eventName = item.trackingEventNames[defaultEvent] ?: defaultEvent
        v3Tracker.trackV3Event(ICV3AnalyticsEvent(
            productFlow = item.trackingParams.productFlow,
            eventName = eventName,
            params = item.trackingParams
        ))
    }

    enum class EventType {
        VIEW, CLICK
    }
}
