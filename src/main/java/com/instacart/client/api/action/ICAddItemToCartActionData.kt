/*
 * Action payload for adding an item to the cart, implementing ICAction.Data through its tracking
 * params and event names. When the JSON omits them, specialInstructions and quantity stay null,
 * and item falls back to ICV3Item.EMPTY.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.items.ICV3Item
import java.math.BigDecimal

data class ICAddItemToCartActionData(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("item") val item: ICV3Item = ICV3Item.EMPTY,
    @JsonProperty("special_instructions") val specialInstructions: String? = null,
    @JsonProperty("quantity") val quantity: BigDecimal? = null
) : ICAction.Data
