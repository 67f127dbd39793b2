/*
 * Holds the server data for a checkout step asking the shopper about retailer marketing opt-in,
 * mapped from snake_case JSON keys through Jackson annotations. Each property declares a default
 * of empty, false or null.
 */
package com.instacart.client.api.checkout.v3.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * The overridden fields satisfy ICCheckoutStepModuleData. preselectedOptInPreference is nullable,
 * so an absent preselection stays distinct from false. increaseDataSharingVariant is read from
 * marketing_opt_in_variant_v2.
 */
data class ICRetailerMarketingOptInModuleData(
    @JsonProperty("formatted_text") private val texts: List<ICFormattedText.Text> = emptyList(),
    @JsonProperty("labels") val labels: Map<String, String> = emptyMap(),
    @JsonProperty("preselected_marketing_opt_in_preference") val preselectedOptInPreference: Boolean? = null,
    @JsonProperty("marketing_opt_in_variant_v2") val increaseDataSharingVariant: Boolean = false,
    @JsonProperty("opt_in_button_label") val optInButtonLabel: String? = null,
    @JsonProperty("opt_out_button_label") val optOutButtonLabel: String? = null,
    @JsonProperty("icon_url") val iconUrl: String = "",
    @JsonProperty("title") override val title: String = "",
    @JsonProperty("expanded_title") override val expandedTitle: String = "",
    @JsonProperty("formatted_description") override val formattedDescription: ICFormattedText = ICFormattedText.EMPTY,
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
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICCheckoutStepModuleData {

    // Built in the class body, so it is computed once at construction and left out of equals,
    // hashCode, copy and toString. An empty texts list gives a wrapper around an empty list.
    val formattedText = ICFormattedText(texts)
}
