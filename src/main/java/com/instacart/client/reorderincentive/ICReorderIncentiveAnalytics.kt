/*
 * Sends reorder-incentive events to the v3 analytics tracker. The event name is the data's
 * "product_flow" tracking param, and the feature name is the entry for "view", "click" or
 * "dismiss" in the data's event-name map. The full tracking params are attached as the payload.
 */
package com.instacart.client.reorderincentive

import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICV3AnalyticsEvent

class ICReorderIncentiveAnalytics(
    val v3AnalyticsTracker: ICV3AnalyticsTracker
) {

    fun track(eventKey: String, trackable: ICTrackable ) {
        // The cast throws ClassCastException for any other ICTrackable; the three typed wrappers
        // always pass the right type.
        trackable as ICReorderIncentiveData
        val eventName = trackable.trackingParams.getString("product_flow") ?: ""
        // A missing param or map entry becomes an empty string, so the event is still sent rather
        // than skipped.
        val featureName = trackable.trackingEventNames[eventKey] ?: ""
        v3AnalyticsTracker.trackV3Event(
            ICV3AnalyticsEvent(
                eventName,
                featureName,
                trackable.trackingParams
            )
        )
    }

    fun trackView(data: ICReorderIncentiveData) = track("view", data)

    fun trackCtaTap(data: ICReorderIncentiveData) = track("click", data)

    fun trackBackTap(data: ICReorderIncentiveData) = track("dismiss", data)
}
