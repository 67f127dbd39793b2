/*
 * Holds the selected term, its single retailer id and tracking params.
 */
package com.instacart.client.autosuggest

import com.instacart.client.api.analytics.ICTrackingParams

data class ICCrossRetailerAutosuggestSelectedEvent(
    val term: String,
    val retailerId: String,
    val trackingParams: ICTrackingParams
)
