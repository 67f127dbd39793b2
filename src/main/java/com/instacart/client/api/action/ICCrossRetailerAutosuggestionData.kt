/*
 * Carries a search term, retailer id and browse container path as action data, with tracking
 * fields; all default to empty values.
 */
package com.instacart.client.api.action

import com.instacart.client.api.analytics.ICTrackingParams

data class ICCrossRetailerAutosuggestionData(
    val term: String = "",
    val retailerId: String = "",
    val browseContainerPath: String = "",
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICAction.Data
