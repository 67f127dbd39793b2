/*
 * Models one delivery option that Jackson reads from snake_case JSON keys. Every field has a
 * default, so an absent key still yields a usable object, and EMPTY is the instance with all
 * defaults. The one-hour and two-hour checks compare the window text to fixed phrases.
 */
package com.instacart.client.api.delivery

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import java.io.Serializable
import java.math.BigDecimal

/**
 * The alcohol flag is read from the key alcohol_conflict?, with the question mark kept in the
 * name. display_price is a BigDecimal that defaults to zero, while display_price_full is a
 * separate string.
 */
data class ICDeliveryOption(
    @JsonProperty("id")
    val id: String = "",
    @JsonProperty("display_name")
    val displayName: String = "",
    @JsonProperty("display_price")
    val displayPrice: BigDecimal = BigDecimal.ZERO,
    @JsonProperty("display_price_full")
    val displayPriceFull: String = "",
    @JsonProperty("labels")
    val labels: List<Label> = emptyList(),
    @JsonProperty("price_color")
    val priceColor: String = "",
    @JsonProperty("summary")
    val summary: String = "",
    @JsonProperty("timestamp")
    val timestamp: Long = 0,
    @JsonProperty("window")
    val window: String = "",
    @JsonProperty("alcohol_conflict?")
    val hasAlcoholConflict: Boolean = false,
    @JsonProperty("available")
    val isAvailable: Boolean = false,
    @JsonProperty("pickup")
    val isPickup: Boolean = false,
    @JsonProperty("tracking_params")
    val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("has_cash_back")
    val hasCashBack: Boolean = false
) : Serializable {
    /**
     * The match is exact and case-sensitive, so a window of "within 1 hour" or "Within 1 hour "
     * returns false.
     */
    @JsonIgnore
    fun isOneHour(): Boolean {
        return WINDOW_WITHIN_1_HOUR == window
    }

    @JsonIgnore
    fun isTwoHour(): Boolean {
        return WINDOW_WITHIN_2_HOUR == window
    }

    /**
     * One colored label shown with the option; both parts default to empty strings.
     */
    data class Label(
        @JsonProperty("color") val color: String = "",
        @JsonProperty("label") val label: String = ""
    )

    companion object {
        private const val WINDOW_WITHIN_1_HOUR: String = "Within 1 hour"
        private const val WINDOW_WITHIN_2_HOUR: String = "Within 2 hours"
        val EMPTY: ICDeliveryOption = ICDeliveryOption()
    }
}
