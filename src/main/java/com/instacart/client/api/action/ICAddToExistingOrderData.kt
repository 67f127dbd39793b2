/*
 * Action payload holding a list of existing order deliveries plus the tracking fields
 * ICAction.Data requires; every field defaults to empty when the JSON omits it.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

data class ICAddToExistingOrderData(
    @JsonProperty("order_deliveries") val orderDeliveries: List<ICExistingOrderDelivery> = emptyList(),
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY
): ICAction.Data
