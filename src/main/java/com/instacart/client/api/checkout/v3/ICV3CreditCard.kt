/*
 * Holds a checkout payment method as read from JSON by Jackson, with every field defaulted so
 * absent keys give empty strings, empty lists or null. Derived flags, each hidden from
 * serialization by JsonIgnore, classify the card from its type, label or attributes list on every
 * read rather than storing results.
 */
package com.instacart.client.api.checkout.v3

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.images.ICImageModel

data class ICV3CreditCard constructor(
    @JsonProperty("id") val id: String = "",
    @JsonProperty("type") val type: String = "",
    @JsonProperty("label") val label: String = "",
    @JsonProperty("funding") val funding: String = "",
    @JsonProperty("last_four") val lastFour: String = "",
    @JsonProperty("card_product_type") val cardProductType: ICV3CreditCardProductType? = null,
    @JsonProperty("express_program_name") val expressProgramName: String = "",
    @JsonProperty("attributes") val attributes: List<String> = emptyList(),
    @JsonProperty("email") val email: String = "",
    @JsonProperty("promotion_message") val promotionMessage: String = "",
    @JsonProperty("disabled_message") val disabledMessage: String = "",
    @JsonProperty("selectable_label") val selectableLabel: String = "",
    @JsonProperty("end_icons") val endIcons: List<ICImageModel> = emptyList(),
    @JsonProperty("exp_month") val expirationMonth: Int? = null,
    @JsonProperty("exp_year") val expirationYear: Int? = null
) {
    @get:JsonIgnore
    val firstLine: String
        get() {
            // Google Pay cards show a fixed name; any other card joins type and last four with a
            // space, then trims spaces and control characters at both ends, so an empty type and
            // "1234" give just "1234".
            return if (isGooglePay) "Google Pay" else "$type $lastFour".trim { it <= ' ' }
        }

    @get:JsonIgnore
    val isMasterCard: Boolean
        get() = type.equals("mastercard", ignoreCase = true)

    /**
     * A card counts as enabled unless its attributes list holds the exact entry "disabled"; this
     * match is case-sensitive, unlike the type checks.
     */
    @get:JsonIgnore
    val isEnabled: Boolean
        get() = !attributes.contains("disabled")

    @get:JsonIgnore
    val isExpiringSoon: Boolean
        get() = attributes.contains("expiring_soon")

    @get:JsonIgnore
    val isExpired: Boolean
        get() = attributes.contains("expired")

    @get:JsonIgnore
    val isEbtCard: Boolean
        get() = type.equals("ebt", ignoreCase = true)

    @get:JsonIgnore
    val isDigitalWallet: Boolean
        get() = type.equals("digital_wallet", ignoreCase = true)

    @get:JsonIgnore
    val isPayPal: Boolean
        get() = type.equals("paypal", ignoreCase = true)

    @get:JsonIgnore
    val isGooglePay: Boolean
        get() = "AndroidPay" == label

    companion object {
        val EMPTY = ICV3CreditCard()
    }
}
