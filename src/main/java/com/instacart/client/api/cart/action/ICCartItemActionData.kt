/*
 * Holds the identifiers a cart item action carries as ICAction.Data, with each property bound by
 * JsonProperty to a snake_case JSON key.
 */
package com.instacart.client.api.cart.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams

/**
 * Every constructor argument has a default: the identifiers fall back to empty strings, the unit
 * configuration to null, and the tracking fields to ICTrackingParams.EMPTY and an empty map.
 */
data class ICCartItemActionData(
    @JsonProperty("item_id") val itemId: String = "",
    @JsonProperty("cart_item_id") val cartItemId: String = "",
    @JsonProperty("unit_configuration_uuid") val unitConfigruationUUID: String? = null,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf(),
) : ICAction.Data
