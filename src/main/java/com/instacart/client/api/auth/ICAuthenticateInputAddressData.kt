/*
 * Holds the settings of an address input module, read from JSON whose snake_case keys are bound to
 * properties by their @JsonProperty annotations. Every property has a default (an empty object,
 * string or map, or false), so any argument left out falls back to an inert value. It implements
 * both module data and the dynamic-requirements interface.
 */
package com.instacart.client.api.auth

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.country.ICCountry
import com.instacart.client.api.dynamicdata.DynamicallyRequires
import com.instacart.client.api.dynamicdata.ICDynamicallyRequires
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.postal.ICPostalCode
import com.instacart.client.api.primitive.ICInput

/**
 * The dynamicallyRequires default reads inputPrimitive, which works because Kotlin evaluates
 * default arguments left to right. So the list follows whatever input primitive was passed. It has
 * no JSON key of its own, and passing it explicitly breaks that link. The property
 * locationDataTypeKey is bound to the key location_type_data_key.
 */
data class ICAuthenticateInputAddressData(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),

    @JsonProperty("input_primitive")
    val inputPrimitive: ICInput = ICInput.EMPTY,

    @JsonProperty("address_data_key")
    val addressDataKey: String = "",

    @JsonProperty("location_type_data_key")
    val locationDataTypeKey: String = "",

    @JsonProperty("use_current_location_enabled")
    val useCurrentLocationEnabled: Boolean = false,

    @JsonProperty("use_current_location_option_enabled")
    val useCurrentLocationOptionEnabled: Boolean = false,

    @JsonProperty("use_mapbox")
    val useMapbox: Boolean = false,

    @JsonProperty("autosubmit")
    val autoSubmit: Boolean = false,

    @JsonProperty("use_current_location_location_type")
    val useCurrentLocationLocationType: String = "",

    @JsonProperty("geo_tracking_params")
    val geoTrackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("homepage_top_section_enabled")
    val homepageTopSectionEnabled: Boolean = false,

    @JsonProperty("hide_express_free_delivery")
    val hideExpressFreeDelivery: Boolean = false,

    @JsonProperty("is_mobile_web")
    val isMobileWeb: Boolean = false,

    @JsonProperty("has_postal_code_record")
    val hasPostalCodeRecord: Boolean = false,

    @JsonProperty("current_country")
    val currentCountry: ICCountry = ICCountry.EMPTY,

    @JsonProperty("postal_code_full")
    val postalCodeFull: ICPostalCode = ICPostalCode.EMPTY,

    override val dynamicallyRequires: List<ICDynamicallyRequires> = inputPrimitive.dynamicallyRequires
) : ICModule.Data, DynamicallyRequires
