/*
 * Holds the checkout phone-number step's settings, read from JSON by Jackson through the
 * @JsonProperty names, with every field defaulted so a missing key gives an empty or false value
 * rather than failing. It fills in the ICCheckoutStepModuleData contract and adds phone input, SMS
 * opt-in and marketing-SMS settings. Two derived values are computed once at construction from
 * requiredParamsMessage and smsOptInParamName. The nested PhoneInputAttributes uses a shared EMPTY
 * instance so callers can test whether attributes were sent.
 */
package com.instacart.client.api.checkout.v3.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.text.ICFormattedText

data class ICCheckoutUserPhoneModuleData(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf(),
    @JsonProperty("title") override val title: String = "",
    @JsonProperty("expanded_title") override val expandedTitle: String = "",
    @JsonProperty("formatted_description") override val formattedDescription: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("description_lines") override val descriptionLines: List<String> = listOf(),
    @JsonProperty("icon") override val icon: String = "",
    @JsonProperty("resource_path") override val resourcePath: String = "",
    @JsonProperty("required_params_message") override val requiredParamsMessage: Map<String, String> = mapOf(),
    @JsonProperty("current_order_async_data_dependencies") override val orderDependencies: List<String> = listOf(),
    @JsonProperty("param_reset_dependencies") override val paramResetDependencies: List<String> = listOf(),
    @JsonProperty("flow") override val flow: String = "",
    @JsonProperty("param_name") override val paramName: String = "",
    @JsonProperty("editable") override val isEditable: Boolean = false,
    @JsonProperty("phone_input_attributes") val phoneInputAttributes: PhoneInputAttributes = PhoneInputAttributes.EMPTY,
    @JsonProperty("preselected_user_phone") val preselectedUserPhone: String = "",
    @JsonProperty("preselected_sms_opt_in") val preselectedSmsOptIn: Boolean = false,
    @JsonProperty("sms_opt_in_param_name") val smsOptInParamName: String = "",
    @JsonProperty("sms_opt_in_label") val smsOptInLabel: String = "",
    @JsonProperty("sms_marketing_visible") val isMarketingSmsVisible: Boolean = false,
    @JsonProperty("sms_marketing_label") val marketingSmsTitle: String = "",
    @JsonProperty("sms_marketing_sub_text") val marketingSmsSubTitle: String = "",
    @JsonProperty("sms_marketing_term") val marketingSmsTermsAndConditions: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("sms_marketing_opt_in_param_name") val marketingSmsOptInParamName: String = "",
    @JsonProperty("sms_marketing_expanded") val marketingSmsExpanded: Boolean = false,
    @JsonProperty("android_autofill_improvements") val autofillImprovements: Boolean = false,
    @JsonProperty("checkout_android_async_optimization") val useAsyncCounterForRefresh: Boolean = false,
) : ICCheckoutStepModuleData {
    // Computed once when the object is built, so it reflects the values given to the constructor;
    // for example, requiredParamsMessage {"sms_opt_in": "Please agree"} with smsOptInParamName
    // "sms_opt_in" gives true.
    val optInRequired: Boolean = requiredParamsMessage.containsKey(smsOptInParamName)

    // With the example above this yields "Please agree"; orEmpty only satisfies the nullable
    // result of Map.get, and a missing key gives "" through the else branch.
    val optInRequiredError: String = if (optInRequired) requiredParamsMessage[smsOptInParamName].orEmpty() else ""

    data class PhoneInputAttributes(
        @JsonProperty("label") val label: String = "",
        @JsonProperty("submit_label") val submitLabel: String = "",
        @JsonProperty("required_length") val requiredLength: Int = 0
    ) {

        /**
         * Uses data-class equality, so this is true only when label, submitLabel and
         * requiredLength all equal the defaults; a requiredLength of 10 with blank labels counts
         * as not empty.
         */
        fun isEmpty() = this == EMPTY

        fun isNotEmpty() = !isEmpty()

        companion object {
            // Default for phoneInputAttributes above and the value isEmpty compares against.
            val EMPTY = PhoneInputAttributes()
        }
    }
}
