/*
 * Carries the JSON-bound data of a pickup vehicle-info button module: the tracking values it
 * overrides from ICModule.Data, defaulting to empty, and an optional labelled action that may be
 * null.
 */
package com.instacart.client.api.pickup.vehicleinfo

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

data class ICPickupVehicleInfoNotAtStoreButton(
  @JsonProperty("tracking_params")
  override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

  @JsonProperty("tracking_event_names")
  override val trackingEventNames: Map<String, String> = emptyMap(),

  @JsonProperty("label_action")
  val action: ICLabelledAction? = null
) : ICModule.Data
