/*
 * Carries one cart id plus tracking data as ICAction.Data, with each field bound to a snake_case
 * JSON key.
 */
package com.instacart.client.api.cart.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams

/**
 * Holds no item identifiers; when omitted, cartId defaults to an empty string and the tracking
 * fields to empty values.
 */
data class ICCartMoveItemsActionData(
    @JsonProperty("cart_id") val cartId: String = "",
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf(),
) : ICAction.Data
