/*
 * Reports a push.receive analytics event whose properties are all entries of the push data payload
 * plus an is_background flag.
 */
package com.instacart.client.notification

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.segment.analytics.Properties

class ICPushAnalytics(
    val analyticsService: ICAnalyticsInterface
) {
    fun trackPushReceive(dataPayload: Map<String, String>, isAppBackgrounded: Boolean) {
        analyticsService.track(
            "push.receive",
            Properties().apply {
                putAll(dataPayload)
                // Put after the payload, so it overrides any payload key of the same name.
                put("is_background", isAppBackgrounded)
            }
        )
    }
}
