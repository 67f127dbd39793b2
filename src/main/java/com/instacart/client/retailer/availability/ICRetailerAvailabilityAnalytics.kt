/*
 * Declares how a retailer availability view is reported, with an optional cart item count.
 */
package com.instacart.client.retailer.availability

import com.instacart.client.api.analytics.ICTrackingParams

interface ICRetailerAvailabilityAnalytics {
    fun trackAvailability(sourceType: String, sourceValue: String, params: ICTrackingParams, itemsCount: Int?)
}
