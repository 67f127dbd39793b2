/*
 * Carries a single ICAction and the tracking fields of ICModule.Data, decoded by Jackson from
 * snake_case keys, with empty defaults for any absent key.
 */
package com.instacart.client.api.modules.rating

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

data class ICFlowComplete(
    @JsonProperty("action") val action: ICAction = ICAction.EMPTY,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data {
  companion object {
    /**
     * Built entirely from defaults, so it equals any instance decoded from an empty payload.
     */
    val EMPTY = ICFlowComplete()
  }
}
