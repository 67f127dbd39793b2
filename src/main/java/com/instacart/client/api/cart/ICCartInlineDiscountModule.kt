/*
 * Models an inline cart discount as a name, a formatted amount and a colored icon, plus the
 * tracking fields that ICModule.Data requires; Jackson maps each snake_case key, and any missing
 * key falls back to its default.
 */
package com.instacart.client.api.cart

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICColoredIcon
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

data class ICCartInlineDiscountModule(
    @JsonProperty("name")
    val name: String = "",
    @JsonProperty("formatted_amount")
    val formattedAmount: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("icon")
    val icon: ICColoredIcon = ICColoredIcon.EMPTY,
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
): ICModule.Data {

    companion object {
        /**
         * Instance built entirely from defaults, usable as a non-null placeholder.
         */
        val EMPTY = ICCartInlineDiscountModule()
    }
}
