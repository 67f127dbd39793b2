/*
 * Holds the data for a checkout step that carries log-in and sign-up button labels, bound from
 * JSON by Jackson through the snake_case key in each @JsonProperty. Every property has a default,
 * so building it with no arguments gives empty strings, lists and maps, the EMPTY tracking params
 * and formatted text, and isEditable false.
 */
package com.instacart.client.api.checkout.v3.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * All properties except description, loginButtonLabel and signupButtonLabel override
 * ICCheckoutStepModuleData members. Some JSON keys differ from their property names:
 * current_order_async_data_dependencies fills orderDependencies, and log_in fills
 * loginButtonLabel.
 */
data class ICCheckoutAccountCreationModuleData(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),

    @JsonProperty("title")
    override val title: String = "",
    @JsonProperty("expanded_title")
    override val expandedTitle: String = "",

    @JsonProperty("formatted_description")
    override val formattedDescription: ICFormattedText = ICFormattedText.EMPTY,

    @JsonProperty("description_lines")
    override val descriptionLines: List<String> = emptyList(),

    @JsonProperty("icon")
    override val icon: String = "",

    @JsonProperty("resource_path")
    override val resourcePath: String = "",

    @JsonProperty("required_params_message")
    override val requiredParamsMessage: Map<String, String> = emptyMap(),

    @JsonProperty("current_order_async_data_dependencies")
    override val orderDependencies: List<String> = emptyList(),
    @JsonProperty("param_reset_dependencies")
    override val paramResetDependencies: List<String> = emptyList(),

    @JsonProperty("flow")
    override val flow: String = "",

    @JsonProperty("param_name")
    override val paramName: String = "",
    @JsonProperty("editable")
    override val isEditable: Boolean = false,

    @JsonProperty("description")
    val description: String = "",

    @JsonProperty("log_in")
    val loginButtonLabel: String = "",
    @JsonProperty("sign_up")
    val signupButtonLabel: String = ""
) : ICCheckoutStepModuleData
