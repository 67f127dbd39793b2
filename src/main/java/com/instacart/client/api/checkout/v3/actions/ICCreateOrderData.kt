/*
 * Jackson-mapped payload for checkout/create_order actions, which
 * ICCheckoutV3ActionImplementation.perform casts to this type. Alongside its tracking fields, it
 * carries a resource creation path, an in-progress label and the JSON "path" key as actionPath.
 */
package com.instacart.client.api.checkout.v3.actions

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams

data class ICCreateOrderData(
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("resource_creation_path")
    val resourceCreationPath: String = "",
    @JsonProperty("in_progress_label")
    val inProgressLabel: String = "",
    @JsonProperty("path")
    val actionPath: String = "",
) : ICAction.Data
