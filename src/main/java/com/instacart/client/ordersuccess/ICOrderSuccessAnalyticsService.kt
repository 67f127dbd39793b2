/*
 * Reports order-success analytics: adding a featured item is recorded as a viewport event, built
 * from the item's own tracking names and parameters.
 */
package com.instacart.client.ordersuccess

import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.analytics.engagement.ICViewPortEvent
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.containers.analytics.ICContainerAnalyticsService

class ICOrderSuccessAnalyticsService(
    val containerAnalyticsTracker: ICContainerAnalyticsService,
    val analyticsTracker: ICV3AnalyticsTracker,
) {
    fun trackFeaturedItemAddEvent(item: ICV3Item) {
        // Each call sends exactly one event with the fixed FEATURED_PRODUCT_ADD type.
        analyticsTracker.trackViewPortEvent(
            ICViewPortEvent(
                ICViewPortEvent.TYPE.FEATURED_PRODUCT_ADD,
                item.trackingEventNames,
                item.trackingParams
            )
        )
    }
}
