/*
 * Holds the checkout step that collects delivery instructions and an unattended-delivery opt-in,
 * as Jackson reads it from JSON. Every constructor field has a default, so a key missing from the
 * payload leaves an empty string, empty collection, null or EMPTY sentinel instead of failing. Two
 * ignored fields are computed once at construction from the confirmed-param name and the
 * required-params map. A nested checkbox type can be read directly or rebuilt from the flat
 * unattended-delivery fields.
 */
package com.instacart.client.api.checkout.v3.modules

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.text.ICFormattedText

data class ICCheckoutDeliveryInstructionsModuleData(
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
    @JsonProperty("delivery_instructions_placeholder")
    val instructionsPlaceHolder: String = "",
    @JsonProperty("continue_button_label")
    val continueButtonLabel: String = "",
    @JsonProperty("delivery_instructions_param_name")
    val instructionsParamName: String = "",
    @JsonProperty("delivery_instructions_confirmed_param_name")
    val instructionsConfirmedParamName: String = "",
    @JsonProperty("unattended_delivery_opt_in_label")
    val unattendedDeliveryOptInLabel: String = "",
    @JsonProperty("unattended_delivery_opted_in_subtitle")
    val optedInSubtitle: String = "",
    @JsonProperty("unattended_delivery_opt_in_param_name")
    val unattendedDeliveryOptInParamName: String = "",
    @JsonProperty("preselected_unattended_delivery_opted_in")
    val preselectedUnattendedDeliveryOptedIn: Boolean? = null,
    @JsonProperty("formatted_disclaimer")
    val formattedDisclaimer: List<ICFormattedText> = emptyList(),
    @JsonProperty("preselected_delivery_instructions")
    val preselectedInstructions: String = "",
    @JsonProperty("checkbox")
    val checkbox: InstructionCheckbox = InstructionCheckbox.EMPTY,

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
) : ICCheckoutStepModuleData {
    // True only when the confirmed-param name is non-empty and is a key of requiredParamsMessage.
    // For example, name "c" with map {"c": "Confirm"} gives true, while an empty name gives false
    // even if the map has an empty key. It is computed in the body, so it is left out of equals
    // and hashCode, but copy recomputes it.
    @JsonIgnore
    val confirmationRequired: Boolean = instructionsConfirmedParamName.isNotEmpty() && requiredParamsMessage.containsKey(instructionsConfirmedParamName)
    // Gives instructionsConfirmedParamName only when confirmation is required, otherwise null. For
    // example, name "c" with "c" absent from the map gives null.
    @JsonIgnore
    val confirmedParamOrderAttribute: String? = if (!confirmationRequired) null else instructionsConfirmedParamName

    // The checkbox reads as InstructionCheckbox.EMPTY when the "checkbox" key is absent.
    data class InstructionCheckbox(
      @JsonProperty("param_name")
      val paramName: String = "",
      @JsonProperty("checked")
      val checked: Boolean? = null,
      @JsonProperty("subtitle")
      val subtitle: String = "",
      @JsonProperty("disclaimer")
      val disclaimer: List<ICFormattedText> = emptyList(),
      @JsonProperty("label")
      val label: String = "",
      @JsonProperty("action")
      val action: ICAction = ICAction.EMPTY
    ) {
        /**
         * Data-class equality compares all six constructor fields with those of EMPTY, so any
         * non-default field makes the checkbox non-empty.
         */
        fun isEmpty(): Boolean = this == EMPTY
        fun isNotEmpty(): Boolean = this != EMPTY

        companion object {
            val EMPTY = InstructionCheckbox()

            /**
             * Copies the five unattended-delivery fields and keeps the default action. If all of
             * those fields hold defaults, the result equals EMPTY.
             */
            fun fromUnattendedDelivery(data: ICCheckoutDeliveryInstructionsModuleData): InstructionCheckbox {
                return InstructionCheckbox(
                    paramName = data.unattendedDeliveryOptInParamName,
                    checked = data.preselectedUnattendedDeliveryOptedIn,
                    subtitle = data.optedInSubtitle,
                    disclaimer = data.formattedDisclaimer,
                    label = data.unattendedDeliveryOptInLabel
                )
            }
        }
    }
}
