/*
 * Holds one delivery time option parsed from JSON through Jackson. Every field has a default: an
 * empty string, zero, an empty list, null or an empty formatted text, so a missing key does not
 * leave the object incomplete. Availability and free status are not stored as fields; they are
 * derived from the attributes list.
 */
package com.instacart.client.api.checkout.v3

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.modules.text.ICFormattedText
import java.math.BigDecimal

data class ICDeliveryOptionTime(
    @JsonProperty("id") val id: String = "",
    @JsonProperty("window") val window: String = "",
    @JsonProperty("window_subtitle") val windowSubtitle: String = "",
    @JsonProperty("description") val description: String = "",
    @JsonProperty("delivery_full_window") val deliveryFullWindow: String = "",
    @JsonProperty("full_window") val fullWindow: String = "",
    @JsonProperty("green_window") val greenWindow: String = "",
    @JsonProperty("service_tag") val serviceTag: ServiceTag? = null,
    @JsonProperty("price") val price: String = "",
    @JsonProperty("price_color") val priceColor: String = "",
    @JsonProperty("full_price") val fullPrice: String = "",
    @JsonProperty("price_value") val priceValue: BigDecimal = BigDecimal.ZERO,
    @JsonProperty("attributes") val attributes: List<String> = emptyList(),
    @JsonProperty("green_attribute") val greenAttribute: String? = null,
    @JsonProperty("additional_price_information") val additionalPriceInformation: ICFormattedText? = null,
    @JsonProperty("additional_information") val additionalInformation: ICFormattedText = ICFormattedText.EMPTY,
) {
    /**
     * Recomputed on each read and hidden from Jackson by JsonIgnore, so it is never written out as
     * a JSON key. It is true only when attributes holds the exact, case-sensitive string
     * "available".
     */
    @get:JsonIgnore
    val isAvailable: Boolean get() = attributes.contains("available")
    /**
     * Uses the same rule: true only when attributes contains "free", such as a list of
     * ["available", "free"].
     */
    @get:JsonIgnore
    val isFree: Boolean get() = attributes.contains("free")

    /**
     * A plain class, not a data class, so the equals generated for the option compares serviceTag
     * by identity.
     */
    class ServiceTag(
        @JsonProperty("label") val label: String = "",
        @JsonProperty("color") val color: String? = null,
    )
}
