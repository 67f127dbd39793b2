/*
 * Holds a phone number to call, plus tracking params and event names, as ICAction.Data read from
 * snake_case JSON keys through Jackson's @JsonProperty.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

data class ICCallPhoneNumberData(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),

    @JsonProperty("number")
    val number: String = ""
) : ICAction.Data
