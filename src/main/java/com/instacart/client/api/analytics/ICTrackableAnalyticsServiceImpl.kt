/*
 * Delegates to ICAnalyticsInterface. The elvis return on the key argument makes a null key skip
 * the call entirely.
 */
package com.instacart.client.api.analytics

class ICTrackableAnalyticsServiceImpl(
    private val analyticsService: ICAnalyticsInterface
) : ICTrackableAnalyticsService {

    override fun track(trackable: ICTrackable, key: String?, extraTrackingParams: Map<String, Any>) {
        analyticsService.track(
            trackable = trackable,
            key = key ?: return,
            extraTrackingParams = extraTrackingParams
        )
    }
}
