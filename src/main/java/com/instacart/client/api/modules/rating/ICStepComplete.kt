/*
 * Jackson-deserialized module data pairing an action with a list of step strings and the tracking
 * fields that ICModule.Data requires; every parameter has a default, so absent JSON keys yield
 * empty values.
 */
package com.instacart.client.api.modules.rating

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

data class ICStepComplete(
    @param:JsonProperty("action") val action: ICAction = ICAction.EMPTY,
    @param:JsonProperty("steps") val steps: List<String> = emptyList(),
    @param:JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @param:JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data {

  companion object {
    /**
     * Built wholly from the constructor defaults.
     */
    val EMPTY = ICStepComplete()
  }
}
