/*
 * Holds an action payload made of a retailer, an update path string and a container, plus the
 * tracking data that ICAction.Data requires. Each field defaults to an empty value when the JSON
 * leaves out its key.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.containers.ICContainer
import com.instacart.client.api.retailer.ICRetailer

/**
 * Unlike ICSubscriptionPaymentErrorModalData, this class does not implement Parcelable.
 */
data class ICSwitchToWindDownRetailerActionData(
    @JsonProperty("retailer") val retailer: ICRetailer = ICRetailer.EMPTY,
    @JsonProperty("update_path") val updatePath: String = "",
    @JsonProperty("container") val container: ICContainer = ICContainer.EMPTY,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICAction.Data
