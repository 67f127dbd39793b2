/*
 * Jackson-bound module payload carrying tracking params, tracking event names and an optional cart
 * status that defaults to null.
 */
package com.instacart.client.api.cart

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

data class ICCartProgressModuleData(
    @param:JsonProperty("tracking_params") override val trackingParams: ICTrackingParams,
    @param:JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String>,
    @param:JsonProperty("cart_status") val cartStatus: ICCartStatus? = null
) : ICModule.Data
