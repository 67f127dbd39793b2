/*
 * Holds the data for a search special-request module: an optional ICSpecialRequest, query params,
 * and the tracking fields that ICModule.Data requires, each bound to a snake_case JSON key. Only
 * specialRequest is nullable; the other fields default to empty objects.
 */
package com.instacart.client.api.modules.search

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

data class ICSearchSpecialAndWarehousesRequestData(
    @JsonProperty("special_request")
    val specialRequest: ICSpecialRequest? = null,
    @JsonProperty("query_params")
    val queryParams: ICQueryParams = ICQueryParams.EMPTY,
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
) : ICModule.Data
