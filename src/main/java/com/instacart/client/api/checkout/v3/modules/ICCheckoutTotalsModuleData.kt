/*
 * Holds the checkout totals module as Jackson reads it, mapping each snake_case JSON key to a
 * Kotlin property through @JsonProperty. Almost every property has a default: null, an empty
 * collection or an empty value object. The one exception, splitTender, is nullable but has no
 * default, so Kotlin code that builds this class must pass it explicitly. The outer class
 * implements ICModule.Data by overriding trackingParams and trackingEventNames. Nested classes
 * model the savings label, split tender, loyalty card form with its labels, and a donation setup
 * that derives its own on/off flag.
 */
package com.instacart.client.api.checkout.v3.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.checkout.v2.ICGooglePayRequest
import com.instacart.client.api.checkout.v3.ICCheckoutLineItem
import com.instacart.client.api.checkout.v3.ICExplicitTipData
import com.instacart.client.api.checkout.v3.actions.ICCheckoutLabelAction
import com.instacart.client.api.checkout.v3.placements.ICCheckoutExpressPlacement
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.loyalty.ICV3LoyaltyCard
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.library.util.isNotNullOrBlank

/**
 * The JSON key "checkout_android_async_optimization" feeds useAsyncCounterForRefresh, whose name
 * differs from the key. preselectedAttributes keeps values untyped as Any?, so readers must cast
 * them. expressBeamDonation is never null because it falls back to a default-built instance.
 */
data class ICCheckoutTotalsModuleData(
    @JsonProperty("total") val total: ICCheckoutLineItem? = null,
    @JsonProperty("total_charge_descriptions") val chargeDescriptions: List<ICCheckoutLineItem> = emptyList(),
    @JsonProperty("savings") val savings: ICCheckoutLineItem? = null,
    @JsonProperty("savings_with_fees") val savingsWithFees: SavingsWithFees? = null,
    @JsonProperty("formatted_disclaimers") val disclaimers: List<ICFormattedText> = emptyList(),
    @JsonProperty("current_order_async_data_dependencies") val orderDependencies: List<String> = emptyList(),
    @JsonProperty("express_placement") val expressPlacement: ICCheckoutExpressPlacement? = null,
    @JsonProperty("explicit_tip") val explicitTipData: ICExplicitTipData? = null,
    @JsonProperty("loyalty_card_form") val loyaltyCardForm: LoyaltyCardForm? = null,
    @JsonProperty("line_items") val lineItems: List<ICCheckoutLineItem> = emptyList(),
    @JsonProperty("express_bolt_checkout") val expressBoltCheckout: ICCheckoutExpressBoltModuleData? = null,
    @JsonProperty("express_benefit_line_items") val expressBenefitLineItems: List<ICCheckoutLineItem> = emptyList(),
    @JsonProperty("express_line_items") val expressLineItems: List<ICCheckoutLineItem> = emptyList(),
    @JsonProperty("preselected_attributes") val preselectedAttributes: Map<String, Any?> = emptyMap(),
    @JsonProperty("google_pay_request") val googlePayRequest: ICGooglePayRequest? = null,
    @JsonProperty("split_tender") val splitTender: SplitTender?,
    @JsonProperty("economy_delivery_message") val economyDeliveryMessage: ICFormattedText? = null,
    @JsonProperty("place_order_button_trailing_text") val placeOrderTrailingText: ICFormattedText? = null,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("checkout_android_async_optimization") val useAsyncCounterForRefresh: Boolean = false,
    @JsonProperty("express_beam_donation") val expressBeamDonation: ExpressBeamDonation = ExpressBeamDonation()
) : ICModule.Data {

    // Pairs an optional formatted savings label with an optional cashback image; either can be
    // absent on its own.
    data class SavingsWithFees(
        @JsonProperty("label_formatted") val label: ICFormattedText? = null,
        @JsonProperty("cashback_image") val image: ICImageModel? = null
    )

    // The label and labelAction defaults mean consumers get non-null values even when the keys are
    // missing.
    data class SplitTender(
        @JsonProperty("label") val label: String = "",
        @JsonProperty("label_action") val labelAction: ICCheckoutLabelAction = ICCheckoutLabelAction.EMPTY,
        @JsonProperty("line_items") val lineItems: List<ICCheckoutLineItem> = emptyList()
    )

    // Its labels come from the sibling Labels class rather than a type nested inside this one.
    data class LoyaltyCardForm(
        @JsonProperty("labels") val labels: Labels? = null,
        @JsonProperty("loyalty_cards") val cards: List<ICV3LoyaltyCard> = emptyList()
    )

    data class Labels(
        @JsonProperty("header") val header: String? = null,
        @JsonProperty("instructions") val instructions: ICFormattedText? = null
    )

    // All three strings default to empty when their keys are missing.
    data class ExpressBeamDonation(
        @JsonProperty("donation_user_id") val donationUserId: String = "",
        @JsonProperty("donation_beam_api_key") val donationBeamApiKey: String = "",
        @JsonProperty("environment") val environment: String = ""
    ) {
        /**
         * Recomputed on every read from donationBeamApiKey alone; donationUserId and environment
         * do not affect it.
         */
        val enabled: Boolean
            get() = donationBeamApiKey.isNotNullOrBlank()
    }
}
