/*
 * Holds the data for a checkout step module about certified delivery, mapped from JSON keys by
 * Jackson annotations. The outer class fills in the shared checkout step properties and adds a
 * checkbox, item images and a continue button label. Every property has a default, so an instance
 * can be built with no arguments.
 */
package com.instacart.client.api.checkout.v3.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * The first fourteen properties override members of ICCheckoutStepModuleData. The last three
 * belong only to this module.
 */
data class ICCheckoutCertifiedDeliveryModuleData(
    @JsonProperty("title") override val title: String = "",
    @JsonProperty("expanded_title") override val expandedTitle: String = "",
    @JsonProperty("formatted_description") override val formattedDescription: ICFormattedText? = null,
    @JsonProperty("description_lines") override val descriptionLines: List<String> = emptyList(),
    @JsonProperty("icon") override val icon: String = "",
    @JsonProperty("resource_path") override val resourcePath: String = "",
    @JsonProperty("required_params_message") override val requiredParamsMessage: Map<String, String> = emptyMap(),
    @JsonProperty("current_order_async_data_dependencies") override val orderDependencies: List<String> = emptyList(),
    @JsonProperty("param_reset_dependencies") override val paramResetDependencies: List<String> = emptyList(),
    @JsonProperty("flow") override val flow: String = "",
    @JsonProperty("param_name") override val paramName: String = "",
    @JsonProperty("editable") override val isEditable: Boolean = false,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),

    @JsonProperty("checkbox") val checkbox: Checkbox = Checkbox.EMPTY,

    @JsonProperty("item_images") val items: List<ICImageModel> = emptyList(),
    @JsonProperty("continue_button_label") val continueButtonLabel: String = ""

) : ICCheckoutStepModuleData {
    // checked is a nullable Boolean, so null can stand apart from an explicit false.
    data class Checkbox(
        @JsonProperty("param_name") val paramName: String = "",
        @JsonProperty("checked") val checked: Boolean? = null,
        @JsonProperty("label") val label: String = "",
        @JsonProperty("action") val action: ICAction = ICAction.EMPTY,
        @JsonProperty("action_on_check") val actionOnChecked: Boolean = false,
        @JsonProperty("trailing_icon") val trailingIcon: String = ""
    ) {
        /**
         * Uses data-class equality with EMPTY, so any checkbox whose fields all equal their
         * defaults counts as empty, even if it is a distinct instance.
         */
        val isEmpty: Boolean get() = this == EMPTY
        val isNotEmpty: Boolean get() = this != EMPTY

        companion object {
            /**
             * Also serves as the outer class's default checkbox, which makes isEmpty true when
             * none is given.
             */
            val EMPTY = Checkbox()
        }
    }
}
