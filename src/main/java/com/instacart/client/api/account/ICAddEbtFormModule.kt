/*
 * Holds the JSON-bound contents of an EBT card entry form: a title, label and default text for the
 * first and last name inputs, actions for vendor tokenization and payment method creation, and
 * tracking data. Every field has a default, so absent JSON keys become empty values instead of
 * failing.
 */
package com.instacart.client.api.account

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

data class ICAddEbtFormModule(
    @JsonProperty("title") val title: String = "",
    @JsonProperty("first_name_input_attributes") val firstNameInputAttributes: Attr = Attr.EMPTY,
    @JsonProperty("last_name_input_attributes") val lastNameInputAttributes: Attr = Attr.EMPTY,
    @JsonProperty("vendor_tokenization_action") val vendorTokenizationAction: ICAction = ICAction.EMPTY,
    @JsonProperty("payment_method_creation_action") val paymentMethodCreationAction: ICAction = ICAction.EMPTY,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
) : ICModule.Data {

    data class Attr(
        @JsonProperty("label") val label: String = "",
        @JsonProperty("default") val default: String = ""
    ) {
        companion object {
            /**
             * Shared default for both name inputs; empty label and default text.
             */
            val EMPTY = Attr()
        }
    }
}
