/*
 * Jackson-bound payload for an action carrying a retailer and service type plus tracking data;
 * every property has a default, so missing JSON keys yield an empty retailer, the delivery service
 * type, empty tracking params and no event names.
 */
package com.instacart.client.api.cart.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.retailer.ICRetailer
import com.instacart.client.api.retailer.ICServiceType

data class ICNavigateToServiceTimesActionData(
    @JsonProperty("retailer")
    val retailer: ICRetailer = ICRetailer.EMPTY,

    @JsonProperty("service_type")
    val serviceType: ICServiceType = ICServiceType.DELIVERY,

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = mapOf()
) : ICAction.Data
