/*
 * Holds the heading content of a pickup status module, with each property bound to a JSON key by
 * Jackson, plus the tracking parameters and event names it overrides from ICModule.Data.
 */
package com.instacart.client.api.pickup.status

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule

/**
 * Every property has a default, and infoIconAction is the only nullable one, so when no action is
 * set it is null rather than an empty value.
 */
data class ICPickupStatusInstructionsHeading(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("header") val header: String = "",
    @JsonProperty("subheader") val subheader: String = "",
    @JsonProperty("info_icon_action") val infoIconAction: ICLabelledAction? = null,
    @JsonProperty("warehouse_images") val warehouseImages: List<ICImageModel> = emptyList(),
) : ICModule.Data
