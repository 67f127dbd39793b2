/*
 * Reports a banner action for one module: trackAction merges the action's data into the module's
 * analytics with overrideEventNames set, then sends that merged analytics to the container tracker
 * under the given event name.
 */
package com.instacart.client.modules.cards.dismissablebanner

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.modules.cards.ICDismissableBannerData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.analytics.ICContainerAnalyticsService

class ICDismissableBannerAnalyticsService(
    val containerAnalyticsTracker: ICContainerAnalyticsService,
    val module: ICComputedModule<ICDismissableBannerData>
) {
    fun trackAction(eventName: String, action: ICAction) {
        val updated = module.analytics.merge(action.data, overrideEventNames = true)
        containerAnalyticsTracker.trackEvent(updated, eventName)
    }
}
