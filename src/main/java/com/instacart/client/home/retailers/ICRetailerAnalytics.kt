/*
 * Forwards a retailer click to page analytics with the tracking record's section, element and
 * click event; a null record sends nothing.
 */
package com.instacart.client.home.retailers

import com.instacart.client.home.retailers.analytics.ICRetailerClickTracking
import com.instacart.client.page.analytics.ICPageAnalytics

class ICRetailerAnalytics(
    private val pageAnalytics: ICPageAnalytics
) {

    fun trackSelected(tracking: ICRetailerClickTracking?) {
        tracking?.apply {
            pageAnalytics.trackClick(
                section = section,
                element = element,
                event = clickTracking
            )
        }
    }

}
