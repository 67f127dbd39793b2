/*
 * Wraps the tip module payload for the tipping page under the "data" key, next to tracking fields.
 * Unlike the tip module's own fields, data defaults to null, so readers must handle its absence.
 */
package com.instacart.client.api.checkout.v3.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

data class ICCheckoutTippingPageModuleData(
    @JsonProperty("data")
    val data: ICCheckoutTipModuleData? = null,
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
) : ICModule.Data
