/*
 * Action data that names a single retailer id alongside the tracking fields; a no-argument
 * instance holds empty values.
 */
package com.instacart.client.api.action

import com.instacart.client.api.analytics.ICTrackingParams

data class ICCrossRetailerChangeRetailerActionData(
    val retailerId: String = "",
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    override val trackingEventNames: Map<String, String> = emptyMap(),
) : ICAction.Data
