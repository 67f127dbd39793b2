/*
 * Models the menu part of the app-modules payload as immutable data mapped by Jackson annotations,
 * with an id and a Data block of menu settings.
 */
package com.instacart.client.api.user

import com.fasterxml.jackson.annotation.JsonProperty

data class ICAppModuleMenu(
    @JsonProperty("id")
    val id: String = "",

    @JsonProperty("data")
    val data: Data = Data.EMPTY
) {
    companion object {
        val EMPTY = ICAppModuleMenu()
    }

    /**
     * By default no attributes are disabled and the recurring-orders flag is false.
     */
    data class Data(
        @JsonProperty("checkout_express_recurring_orders_disabled")
        val checkoutExpressRecurringOrdersDisabled: Boolean = false,

        @JsonProperty("disabled_attributes")
        val disabledAttributes: List<String> = emptyList()
    ) {
        companion object {
            val EMPTY = Data()
        }
    }
}
