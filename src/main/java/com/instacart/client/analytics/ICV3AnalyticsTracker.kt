/*
 * Declares the entry points for sending v3 analytics events and view-port events.
 */
package com.instacart.client.analytics

import com.instacart.client.analytics.engagement.ICViewPortEvent
import com.instacart.client.api.analytics.ICV3AnalyticsEvent

interface ICV3AnalyticsTracker {
    fun trackV3Event(event: ICV3AnalyticsEvent)
    fun trackViewPortEvent(event: ICViewPortEvent)
}
