/*
 * Holds the JSON data for a checkout step module that carries a create-order label action,
 * implementing ICCheckoutStepModuleData through the @JsonProperty keys mapped onto its overridden
 * properties. Every constructor parameter has a default, so a key missing from the JSON leaves an
 * empty string, empty map or list, false, ICTrackingParams.EMPTY or null.
 */
package com.instacart.client.api.checkout.v3.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.checkout.v3.actions.ICCheckoutLabelAction
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * Most keys match their property names; the exceptions are "current_order_async_data_dependencies"
 * feeding orderDependencies and "editable" feeding isEditable. createOrderLabelAction is the only
 * property not from the interface, and it stays null when its key is absent.
 */
data class ICCheckoutCreateButtonModuleData(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf(),
    @JsonProperty("title") override val title: String = "",
    @JsonProperty("expanded_title") override val expandedTitle: String = "",
    @JsonProperty("formatted_description") override val formattedDescription: ICFormattedText? = null,
    @JsonProperty("description_lines") override val descriptionLines: List<String> = listOf(),
    @JsonProperty("icon") override val icon: String = "",
    @JsonProperty("resource_path") override val resourcePath: String = "",
    @JsonProperty("required_params_message") override val requiredParamsMessage: Map<String, String> = mapOf(),
    @JsonProperty("current_order_async_data_dependencies") override val orderDependencies: List<String> = listOf(),
    @JsonProperty("param_reset_dependencies") override val paramResetDependencies: List<String> = listOf(),
    @JsonProperty("flow") override val flow: String = "",
    @JsonProperty("editable") override val isEditable: Boolean = false,
    @JsonProperty("param_name") override val paramName: String = "",
    @JsonProperty("create_order_label_action") val createOrderLabelAction: ICCheckoutLabelAction? = null,
) : ICCheckoutStepModuleData
