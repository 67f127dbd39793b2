/*
 * Holds the content of a loyalty card tray form as read from snake_case JSON keys through
 * Jackson's JsonProperty annotations, covering its text, input settings, actions and error dialog.
 * It implements ICModule.Data by overriding its two tracking properties.
 */
package com.instacart.client.api.retailer

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICTypedAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * Every parameter has a default, so a no-argument call gives empty strings, an empty map and the
 * EMPTY action, dialog, text and tracking values.
 */
data class ICLoyaltyCardTrayForm(
    @JsonProperty("title") val title: String = "",
    @JsonProperty("formatted_description") val description: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("loyalty_input_label") val loyaltyInputLabel: String = "",
    @JsonProperty("loyalty_card_number_default") val loyaltyCardDefaultNumber: String = "",
    @JsonProperty("initial_loyalty_input_type") val initialLoyaltyInputType: String = "",
    @JsonProperty("on_edit_loyalty_input_type") val onEditLoyaltyInputType: String = "",
    @JsonProperty("dismiss_action") val dismissAction: ICAction = ICAction.EMPTY,
    @JsonProperty("success_action") val successAction: ICAction = ICAction.EMPTY,
    @JsonProperty("reload_error_dialog") val reloadErrorMessage: ICDialog = ICDialog.EMPTY,
    @JsonProperty("submit_typed_label_action") val submitAction: ICTypedAction = ICTypedAction.EMPTY,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data {

    companion object {
        /**
         * Shared all-defaults instance; as a data class it equals any other
         * ICLoyaltyCardTrayForm() because equality compares every property.
         */
        val EMPTY = ICLoyaltyCardTrayForm()
    }
}
