/*
 * Tracks a trackable under a key, with extra parameters that are empty by default.
 */
package com.instacart.client.api.analytics

interface ICTrackableAnalyticsService {
    fun track(trackable: ICTrackable, key: String?, extraTrackingParams: Map<String, Any> = emptyMap())
}
