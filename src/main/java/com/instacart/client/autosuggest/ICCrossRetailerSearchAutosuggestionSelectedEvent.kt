/*
 * Holds a selected term, its tracking params and a list of retailer ids.
 */
package com.instacart.client.autosuggest

import com.instacart.client.api.analytics.ICTrackingParams

data class ICCrossRetailerSearchAutosuggestionSelectedEvent(
    val term: String,
    val trackingParams: ICTrackingParams,
    val retailerIds: List<String>
)
