/*
 * Carries a cart section's display text, error, next-window and delivery options, along with
 * tracking params, read from JSON. Each property has an empty default, so missing keys still yield
 * a complete object.
 */
package com.instacart.client.api.cart

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

data class ICCartSectionInformation(
    @JsonProperty("display_price") val displayPrice: String = "",
    @JsonProperty("error") val error: ICCartSectionError = ICCartSectionError.EMPTY,
    @JsonProperty("next_available_window") val nextAvailableWindow: String = "",
    @JsonProperty("next_option_tracking_params") val nextOptionTrackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("message") val message: String = "",
    @JsonProperty("options") val options: List<ICCartDeliveryOption> = emptyList(),
    @JsonProperty("show_icon") val isShowIcon: Boolean = false
) {

    companion object {
        @JvmField
        val EMPTY = ICCartSectionInformation()
    }
}
