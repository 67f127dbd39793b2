/*
 * Jackson-bound module data listing the countries offered by the authentication country chooser,
 * with its tracking fields.
 */
package com.instacart.client.api.auth

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.country.ICCountry
import com.instacart.client.api.modules.ICModule

/**
 * The countries list defaults to empty, and the event-name map defaults to an empty mapOf().
 */
data class ICAuthenticateCountryChooserData(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf(),
    @JsonProperty("countries") val countries: List<ICCountry> = emptyList()
) : ICModule.Data
