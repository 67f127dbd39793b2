/*
 * Action data holding one search term plus tracking fields; the term defaults to an empty string
 * when omitted.
 */
package com.instacart.client.api.action

import com.instacart.client.api.analytics.ICTrackingParams

data class ICCrossRetailerSearchData(
    val term: String = "",
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    override val trackingEventNames: Map<String, String> = emptyMap(),
) : ICAction.Data
