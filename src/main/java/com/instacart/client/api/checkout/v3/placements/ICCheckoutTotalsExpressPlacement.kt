/*
 * Models an express placement in checkout totals. Jackson builds it when the base type's "type"
 * property is the express savings or bolt checkout totals string. Every field has a default (an
 * EMPTY model, an empty string or an empty map), so a missing JSON key still gives a usable object
 * with no nulls. The companion's type strings feed both the base interface's subtype table and
 * isCheckoutTotalsPlacement.
 */
package com.instacart.client.api.checkout.v3.placements

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * [ICCheckoutTotalsExpressPlacement] response for express placement in checkout totals.
 */
data class ICCheckoutTotalsExpressPlacement(
    @JsonProperty("cashback_image") val cashbackImage: ICImageModel = ICImageModel.EMPTY,

    @JsonProperty("carrot_badge_image") val carrotBadgeImage: ICImageModel = ICImageModel.EMPTY,

    /** icon for checkout totals express column. */
    @JsonProperty("express_image") val expressImage: ICImageModel = ICImageModel.EMPTY,

    /** checkout totals express column header */
    @JsonProperty("header_formatted") val headerFormatted: ICFormattedText = ICFormattedText.EMPTY,

    @JsonProperty("sub_header_formatted") val subHeaderFormatted: ICFormattedText = ICFormattedText.EMPTY,

    @JsonProperty("opt_in_action") val optInAction: ICAction = ICAction.EMPTY,
    @JsonProperty("opt_in_action_text_formatted") val optInActionTextFormatted: ICFormattedText = ICFormattedText.EMPTY,

    @JsonProperty("type") override val type: String = "",
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf()
) : ICCheckoutExpressPlacement {

    /**
     * These values must match the server's type strings exactly, since changing one changes which
     * class Jackson builds and what isCheckoutTotalsPlacement accepts.
     */
    companion object {
        const val PLACEMENT_TYPE_CHECKOUT_TOTALS = "checkout_totals"
        const val PLACEMENT_TYPE_DELIVERY_OPTIONS = "delivery_options"
        const val PLACEMENT_TYPE_EXPRESS_PRICING_TOGGLE = "express_pricing_toggle"
        const val PLACEMENT_TYPE_EXPRESS_CTA = "express_placement_cta"

        const val PLACEMENT_TYPE_EXPRESS_SAVINGS_CHECKOUT_TOTALS = "express_savings_checkout_totals_placement"
        const val PLACEMENT_TYPE_EXPRESS_BOLT_CHECKOUT_TOTALS = "express_bolt_in_checkout_totals"
    }
}

/**
 * Returns true only for an exact, case-sensitive match with one of three type strings.
 * delivery_options, the pricing toggle, the cta and the default empty string all give false.
 */
fun ICCheckoutTotalsExpressPlacement.isCheckoutTotalsPlacement(): Boolean {
    return type == ICCheckoutTotalsExpressPlacement.PLACEMENT_TYPE_EXPRESS_BOLT_CHECKOUT_TOTALS
        || type == ICCheckoutTotalsExpressPlacement.PLACEMENT_TYPE_EXPRESS_SAVINGS_CHECKOUT_TOTALS
        || type == ICCheckoutTotalsExpressPlacement.PLACEMENT_TYPE_CHECKOUT_TOTALS
}
