/*
 * Describes a cart coupon header: its action, the coupon id, covered item ids, a progress value
 * and formatted header and subheader text. As an ICModule.Data, it also takes its tracking params
 * and event names from the payload. A missing key falls back to an EMPTY constant, zero or an
 * empty collection.
 */
package com.instacart.client.api.cart

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

data class ICCartCouponHeader(
    @JsonProperty("action")
    val action: ICAction = ICAction.EMPTY,
    @JsonProperty("clippable_coupon_id")
    val clippableCouponId: Long = 0,
    @JsonProperty("item_ids")
    val itemIds: List<String> = listOf(),
    @JsonProperty("progress")
    val progress: Double = 0.0,
    @JsonProperty("header_text")
    val headerText: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("subheader_text")
    val subHeaderText: ICFormattedText = ICFormattedText.EMPTY,

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data {
    companion object {
        /**
         * Shared instance with every property at its default.
         */
        val EMPTY = ICCartCouponHeader()
    }
}
