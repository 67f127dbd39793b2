/*
 * Holds one checkout payment category read from JSON by Jackson, with every field defaulted so
 * absent keys give empty values, and answers two category checks against its category string.
 */
package com.instacart.client.api.checkout.v3

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.modules.text.ICFormattedText

data class ICV3PaymentCategory(
    @JsonProperty("category")
    val category: String = "",
    @JsonProperty("header")
    val header: String = "",
    @JsonProperty("subheader_formatted")
    val subHeaderFormatted: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("can_add")
    val canAdd: Boolean = false,
    @JsonProperty("add_action")
    val addAction: ICAction = ICAction.EMPTY,
    @JsonProperty("add_actions")
    val addActions: List<ICAction> = listOf(),
    @JsonProperty("braintree_client_token")
    val braintreeClientToken: String = "") {

    /**
     * Worked out once at construction and kept out of JSON; it matches CATEGORY_CREDIT_CARD
     * ignoring case, so "Credit_Card" counts.
     */
    @JsonIgnore
    private val isCreditCard = category.equals(ICV3PaymentMethod.CATEGORY_CREDIT_CARD, ignoreCase = true)

    fun isCreditCard(): Boolean {
        return isCreditCard
    }

    fun isDigitalWallet(): Boolean {
        // Unlike isCreditCard, this match is case-sensitive.
        return category.equals("digital_wallet")
    }
}
