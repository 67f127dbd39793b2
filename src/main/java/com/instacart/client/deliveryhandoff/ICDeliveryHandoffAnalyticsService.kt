package com.instacart.client.deliveryhandoff

import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.analytics.ICV3AnalyticsEvent
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.containers.ICComputedModule

/**
 * Analytics of the delivery handoff screens: module events of the container-based handoff (V3)
 * and named events of the certified delivery handoff (V4) under the product flow of their params.
 */
class ICDeliveryHandoffAnalyticsService(
    private val containerAnalyticsService: ICContainerAnalyticsService,
    private val analyticsTracker: ICV3AnalyticsTracker
) {

    fun trackModuleEvent(module: ICComputedModule<*>, eventKey: String) {
        containerAnalyticsService.trackCustomEvent(module, eventKey)
    }

    fun trackV4Event(trackingParams: ICTrackingParams, eventName: String) {
        analyticsTracker.trackV3Event(ICV3AnalyticsEvent(trackingParams.productFlow, eventName, trackingParams))
    }
}
