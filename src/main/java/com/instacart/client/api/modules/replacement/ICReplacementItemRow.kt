/*
 * Models one item row built from JSON, with header and fallback text, an ICV3Item, and two lists
 * of formatted details, each defaulting to an empty value; it does not implement ICModule.Data.
 */
package com.instacart.client.api.modules.replacement

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.modules.text.ICFormattedText

data class ICReplacementItemRow(
    @JsonProperty("header_text")
    val headerText: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("item")
    val item: ICV3Item = ICV3Item.EMPTY,
    @JsonProperty("primary_details")
    val primaryDetails: List<ICFormattedText> = emptyList(),
    @JsonProperty("fallback_text")
    val fallbackText: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("secondary_details")
    val secondaryDetails: List<ICFormattedText> = emptyList(),
    @JsonProperty("tracking_params")
    val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY
) {

    /**
     * Relies on data-class equality, so a row is empty only when every field, including both lists
     * and trackingParams, equals its default.
     */
    fun isEmpty() = this == EMPTY

    companion object {

        val EMPTY = ICReplacementItemRow()
    }
}
