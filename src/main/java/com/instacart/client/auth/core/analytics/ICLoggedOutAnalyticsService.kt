/*
 * Contract for applying logged-out tracking data, either as tracking params or as a string bundle
 * flagged for chat.
 */
package com.instacart.client.auth.core.analytics

import com.instacart.client.api.analytics.ICTrackingParams

interface ICLoggedOutAnalyticsService {
    fun applyLoggedOutTrackingParams(trackingParams: ICTrackingParams)

    fun applyLoggedOutBundle(isChat: Boolean, bundle: Map<String, String>)
}
