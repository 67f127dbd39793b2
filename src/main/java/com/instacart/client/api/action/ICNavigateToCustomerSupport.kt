/*
 * Holds the payload for an action that opens customer support, mapping tracking data and the
 * camelCase menuKey key. Absent keys default to empty values.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

data class ICNavigateToCustomerSupport(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("menuKey") val menuKey: String = ""
) : ICAction.Data
