package com.instacart.client.core.features.popup

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.popup.ICPopupModel

class ICPopupAnalytics(
    val analyticsService: ICAnalyticsInterface
) {
    private val viewedPopupIds = mutableSetOf<String>()

    /**
     * Tracks the popup's own view event once per popup id for the life of this object; popups
     * without a tracking event are not tracked.
     */
    fun trackPopupViewedIfNotTracked(popup: ICPopupModel) {
        if (popup.tracking.isNotEmpty() && viewedPopupIds.add(popup.id)) {
            analyticsService.track(popup.tracking.event, popup.tracking.params)
        }
    }
}
