/*
 * Describes a postal code entry module read from JSON: tracking values, a list of countries and an
 * input primitive, each falling back to an empty value when its key is missing.
 */
package com.instacart.client.api.auth

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.country.ICCountry
import com.instacart.client.api.dynamicdata.DynamicallyRequires
import com.instacart.client.api.dynamicdata.ICDynamicallyRequires
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.primitive.ICInput

/**
 * dynamicallyRequires has no JSON key of its own; unless passed, it is taken from inputPrimitive,
 * which Kotlin has already set because that parameter is declared earlier.
 */
data class ICAuthenticateInputPostalCodeData(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("countries") val countries: List<ICCountry> = emptyList(),
    @JsonProperty("input_primitive") val inputPrimitive: ICInput = ICInput.EMPTY,
    override val dynamicallyRequires: List<ICDynamicallyRequires> = inputPrimitive.dynamicallyRequires
) : ICModule.Data, DynamicallyRequires
