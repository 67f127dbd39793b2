/*
 * Jackson-mapped model of one group of delivery options, such as a day, carrying its display
 * labels, promo, surge and longer-window banner text and tracking params. Every property has a
 * default, so keys absent from the JSON leave strings, lists and params null and the has_* flags
 * false.
 */
package com.instacart.client.api.delivery

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

data class ICDeliveryOptionGroup(
    @JsonProperty("day") val day: String? = null,
    @JsonProperty("delivery_options") val deliveryOptions: List<ICDeliveryOption>? = null,
    @JsonProperty("display") val display: String? = null,
    @JsonProperty("label") val label: String? = null,
    @JsonProperty("next_three_available_tracking_params") val nextThreeAvailableTrackingParams: ICTrackingParams? = null,
    @JsonProperty("promo_header_text") val promoHeaderText: String? = null,
    @JsonProperty("promo_text") val promoText: String? = null,
    @JsonProperty("promo_header_color") val promoHeaderColor: String? = null,
    @JsonProperty("surge_header_text") val surgeHeaderText: String? = null,
    @JsonProperty("surge_text") val surgeText: String? = null,
    @JsonProperty("longer_window_header_text") val longerWindowHeaderText: String? = null,
    @JsonProperty("longer_window_text") val longerWindowText: String? = null,
    @JsonProperty("tracking_params") val trackingParams: ICTrackingParams? = null,
    @JsonProperty("has_surge") val hasSurge: Boolean = false,
    @JsonProperty("has_promo") val hasPromo: Boolean = false,
    @JsonProperty("has_longer_window") val hasLongerWindow: Boolean = false
) {
    companion object {
        /**
         * Shared instance built from the defaults; since this is a data class, any group parsed
         * from an empty JSON object compares equal to it.
         */
        val EMPTY = ICDeliveryOptionGroup()
    }
}
