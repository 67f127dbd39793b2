/*
 * Holds the JSON-mapped data for a checkout step that collects a first and last name. Every
 * constructor property has a default, so a JSON field that is absent yields an empty string, an
 * empty collection, false or an EMPTY object instead of null. The ICCheckoutStepModuleData members
 * are overridden by the annotated fields, and name-specific extras add input labels, preselected
 * names and flags. Per-field error text comes from requiredParamsMessage via the companion keys.
 */
package com.instacart.client.api.checkout.v3.modules

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.text.ICFormattedText

data class ICCheckoutUserNameModuleData(
    @JsonProperty("title")
    override val title: String = "",
    @JsonProperty("expanded_title")
    override val expandedTitle: String = "",
    @JsonProperty("formatted_description")
    override val formattedDescription: ICFormattedText? = null,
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
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    /**
     * Labels for the first name, last name and submit inputs.
     */
    @JsonProperty("input_attributes")
    val inputAttributes: NameInputAttributes = NameInputAttributes.EMPTY,
    @JsonProperty("android_autofill_improvements")
    val autofillImprovements: Boolean = false,

    @JsonProperty("preselected_first_name")
    val preselectedFirstName: String = "",
    @JsonProperty("preselected_last_name")
    val preselectedLastName: String = "",

    @JsonProperty("checkout_android_async_optimization")
    val useAsyncCounterForRefresh: Boolean = false,
) : ICCheckoutStepModuleData {

    data class NameInputAttributes(
        @JsonProperty("first_name_label")
        val firstNameLabel: String = "",
        @JsonProperty("last_name_label")
        val lastNameLabel: String = "",
        @JsonProperty("submit_label")
        val submitButtonLabel: String = ""
    ) {
        companion object {
            /**
             * A shared all-default instance used as the default for inputAttributes, so a missing
             * "input_attributes" field gives blank labels.
             */
            val EMPTY = NameInputAttributes()
        }
    }

    // A missing key falls back to an empty string. For example, requiredParamsMessage =
    // {"first_name": "Required"} gives "Required" here and "" for lastNameErrorText.
    val firstNameErrorText: String
        get() = requiredParamsMessage[FIRST_NAME] ?: ""

    val lastNameErrorText: String
        get() = requiredParamsMessage[LAST_NAME] ?: ""

    // This and the next two overrides only delegate to super and add @get:JsonIgnore, so Jackson
    // leaves these computed getters out of serialization.
    @get:JsonIgnore
    override val firstParamName: String?
        get() = super.firstParamName

    @get:JsonIgnore
    override val requiredParamNames: List<String>
        get() = super.requiredParamNames

    @get:JsonIgnore
    override val isOptional: Boolean
        get() = super.isOptional

    // These are the keys that firstNameErrorText and lastNameErrorText read from
    // requiredParamsMessage.
    companion object {
        const val FIRST_NAME = "first_name"
        const val LAST_NAME = "last_name"
    }
}
