/*
 * Jackson-bound data for an action that confirms a pickup location: the warehouse location id plus
 * the tracking fields that ICAction.Data requires, each defaulting to empty.
 */
package com.instacart.client.api.checkout.v3.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams

data class ICPickupChooserConfirmationModalData(
    @JsonProperty("warehouse_location_id") val warehouseLocationId: String = "",
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf(),
) : ICAction.Data
