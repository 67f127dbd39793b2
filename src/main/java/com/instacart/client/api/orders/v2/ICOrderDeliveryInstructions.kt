/*
 * Holds delivery-instruction texts and unattended-delivery flags parsed from JSON. Every property
 * defaults to an empty string or false, so a missing field still gives a usable object.
 */
package com.instacart.client.api.orders.v2

import com.fasterxml.jackson.annotation.JsonProperty

data class ICOrderDeliveryInstructions(
    @JsonProperty("header") val header: String = "",
    @JsonProperty("description") val description: String = "",
    @JsonProperty("placeholder") val placeholder: String = "",
    @JsonProperty("checkbox_label") val checkboxLabel: String = "",
    @JsonProperty("is_unattended") val isOptedInForUnattended: Boolean = false,
    @JsonProperty("disclaimer") val disclaimer: String = "",
    @JsonProperty("unattended_delivery_opt_in_allowed") val unattendedDeliveryOptInAllowed: Boolean = false
) {
    companion object {
        /**
         * Shared all-default instance; data class equality lets it be compared against parsed
         * values.
         */
        val EMPTY: ICOrderDeliveryInstructions = ICOrderDeliveryInstructions()
    }
}
