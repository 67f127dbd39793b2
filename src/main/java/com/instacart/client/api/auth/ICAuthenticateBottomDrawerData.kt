/*
 * Describes, for Jackson binding, the authentication bottom drawer module: tracking data, privacy
 * text, an email input with its header, buttons and separators. Each property maps a snake_case
 * JSON key through @JsonProperty and has a default, so the class can be built with no arguments.
 */
package com.instacart.client.api.auth

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.primitive.ICButton
import com.instacart.client.api.primitive.ICInput
import com.instacart.client.api.primitive.ICText

/**
 * Three parts default to null rather than an EMPTY value: the email header separator, the email
 * subheading and the continue button. Readers must null-check only those three.
 */
data class ICAuthenticateBottomDrawerData(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("privacy_policy") val privacyPolicy: ICText = ICText.EMPTY,
    @JsonProperty("email_input") val emailInput: ICInput = ICInput.EMPTY,
    @JsonProperty("email_header") val emailHeader: ICText = ICText.EMPTY,
    @JsonProperty("email_header_separator") val emailHeaderSeparator: ICAuthenticateSeparator? = null,
    @JsonProperty("email_subheading") val emailSubheading: ICText? = null,
    @JsonProperty("continue_button") val continueButton: ICButton? = null,
    @JsonProperty("separator") val separator: ICAuthenticateSeparator = ICAuthenticateSeparator.EMPTY,
    @JsonProperty("buttons") val buttons: List<ICButton> = emptyList(),
    @JsonProperty("is_open_dynamic_data_key") val isOpenDynamicDataKey: String = "",
) : ICModule.Data
