/*
 * Holds a saved card's type, label, last four digits, id and expiry flags as read from JSON.
 * Emptiness means equality with the all-default instance, and wallet cards are recognised by their
 * label.
 */
package com.instacart.client.api.account

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

data class ICCreditCard(
    @JsonProperty("credit_card_type") val creditCardType: String = "",
    @JsonProperty("expired?") val expired: Boolean = false,
    @JsonProperty("label") val label: String = "",
    @JsonProperty("last_four") val lastFour: String = "",
    @JsonProperty("expiring_soon?") val isExpiringSoon: Boolean = false,
    @JsonProperty("id") val id: String = "",
) : Cloneable {

    override fun clone(): Any = copy()

    fun isEmpty(): Boolean {
        // Data class equality compares every field, so any single non-default value, even just an
        // id, makes the card non-empty.
        return this == EMPTY
    }

    fun isNotEmpty(): Boolean {
        return !isEmpty()
    }

    // Matches either wallet label
    @JsonIgnore
    fun isGooglePayCard(): Boolean {
        return label in listOf(LABEL_GOOGLE_PAY, LABEL_APPLE_PAY)
    }

    companion object {
        const val LABEL_APPLE_PAY = "ApplePay"
        const val LABEL_GOOGLE_PAY = "AndroidPay"

        val EMPTY = ICCreditCard()
    }
}
