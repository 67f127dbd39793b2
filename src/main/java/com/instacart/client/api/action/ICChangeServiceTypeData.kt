/*
 * Carries a service type, plus tracking params and event names, as ICAction.Data mapped from
 * snake_case JSON keys.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

data class ICChangeServiceTypeData(
    @JsonProperty("service_type")
    val serviceType: String = "",

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
): ICAction.Data {
  companion object {
    /**
     * Shared all-defaults instance: blank service type, ICTrackingParams.EMPTY, no event names.
     */
    val EMPTY = ICChangeServiceTypeData()
  }
}
