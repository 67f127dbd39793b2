/*
 * Declares a formula contract that maps an Input to an ICOrderNotificationRenderModel, where Input
 * bundles configuration, a cache key, an analytics bundle and a stacked flag.
 */
package com.instacart.client.orderstatus.notifications

import com.instacart.client.analytics.ICAnalyticsParameter
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.page.analytics.ICTrackableRowManager
import com.instacart.formula.IFormula

interface ICOrderNotificationFormula : IFormula<ICOrderNotificationFormula.Input, ICOrderNotificationRenderModel> {

    data class Input(
        val config: ICLoggedInAppConfiguration,
        val cacheKey: String,
        val analytics: Analytics,
        val stacked: Boolean
    )

    /**
     * The optional fields default to null, and trackActionSelected receives an
     * ICTrackNotificationAction.
     */
    data class Analytics(
        val pageLoadId: ICAnalyticsParameter,
        val viewAnalyticsTracker: ICTrackableRowManager,
        val loadTracking: TrackingEvent? = null,
        val viewTracking: TrackingEvent? = null,
        val trackActionSelected: ((ICTrackNotificationAction) -> Unit)? = null,
    ) {
        companion object {
            /**
             * A default with the DISABLED row manager, an EMPTY page load id, and null tracking
             * fields and callback.
             */
            val EMPTY: Analytics = Analytics(
                pageLoadId = ICAnalyticsParameter.EMPTY,
                viewAnalyticsTracker = ICTrackableRowManager.DISABLED
            )
        }
    }
}
