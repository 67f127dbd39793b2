/*
 * Describes a cart module holding one labeled action, a cart id, a title and a description, plus
 * the tracking fields that ICModule.Data requires. Each property defaults to an empty value when
 * its JSON key is absent.
 */
package com.instacart.client.api.cart

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.cart.action.ICLabeledAction
import com.instacart.client.api.modules.ICModule

data class ICCartMoveItemsModuleData(
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("action")
    val action: ICLabeledAction = ICLabeledAction.EMPTY,

    @JsonProperty("cart_id")
    val cartId: String = "",

    @JsonProperty("description")
    val description: String = "",

    @JsonProperty("title")
    val title: String = ""
) : ICModule.Data
