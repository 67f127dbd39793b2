/*
 * Models the module payload that Jackson reads for a screen confirming a subscription offered
 * through a partnership. The payload holds a header, offer text, value props, a FAQ, the Express
 * and partner logos, and a plan with its calls to action. Every property has a default, so a JSON
 * key that is left out becomes an empty value, not a failure. The plan's two loyalty checks detect
 * a missing add-card CTA by comparing it with Cta.EMPTY.
 */
package com.instacart.client.api.express.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.express.account.ICExpressValueProp
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

data class ICPartnershipConfirmSubscriptionFormModuleData(
    @JsonProperty("disabled_message") val disabledMessage: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("disqualified") val disqualified: Boolean = true,
    @JsonProperty("express_and_partnership_logo") val expressAndPartnershipLogo: ExpressAndPartnershipLogo = ExpressAndPartnershipLogo(),
    @JsonProperty("express_value_props_list") val valueProps: List<ICExpressValueProp> = emptyList(),
    @JsonProperty("faq") val faq: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("formatted_header") val formattedHeader: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("formatted_offer_detail") val formattedOfferDetail: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("formatted_plan") val formattedPlan: Plan = Plan(),
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
) : ICModule.Data {
    data class Plan(
        @JsonProperty("charge_text") val chargeText: ICFormattedText = ICFormattedText.EMPTY,
        @JsonProperty("credit_card_type") val creditCardType: String = "",
        @JsonProperty("formatted_disclaimer") val formattedDisclaimer: ICFormattedText = ICFormattedText.EMPTY,
        @JsonProperty("invalid_card_type_message") val invalidCardTypeMessage: String = "",
        @JsonProperty("plan_details") val planDetails: PlanDetails = PlanDetails(),
        @JsonProperty("plan_id") val planId: String = "",
        @JsonProperty("start_subscription_cta") val startSubscription: Cta = Cta(),
        @JsonProperty("required_loyalty_retailer_ids") val requiredLoyaltyRetailerIds: List<Int> = emptyList(),
        @JsonProperty("required_v4_loyalty_partner_ids") val requiredLoyaltyPartnerIds: List<String> = emptyList(),
        @JsonProperty("add_loyalty_card_cta") val addLoyaltyCardCta: Cta = Cta()
    ) {
        /**
         * Returns true only when the add-loyalty-card CTA differs from an all-default Cta and at
         * least one retailer id is listed. For example, a CTA with cta "Add card" and ids [12]
         * gives true, while the same ids with a default CTA give false.
         */
        fun needsLoyalty(): Boolean {
            return addLoyaltyCardCta != Cta.EMPTY && requiredLoyaltyRetailerIds.isNotEmpty()
        }

        /**
         * Applies the same rule as needsLoyalty but checks the string partner ids, so the two
         * checks disagree when only one id list is filled.
         */
        fun needsV4Loyalty(): Boolean {
            return addLoyaltyCardCta != Cta.EMPTY && requiredLoyaltyPartnerIds.isNotEmpty()
        }
    }

    data class PlanDetails(
        @JsonProperty("term") val term: ICFormattedText = ICFormattedText.EMPTY,
        @JsonProperty("price") val price: ICFormattedText = ICFormattedText.EMPTY,
    )

    data class Cta(
        @JsonProperty("cta") val cta: String = "",
        @JsonProperty("action") val action: ICAction = ICAction.EMPTY
    ) {
        companion object {
            /**
             * Because data-class equality compares fields, any Cta() built from defaults equals
             * this value, which the loyalty checks rely on.
             */
            val EMPTY = Cta()
        }
    }

    /**
     * Groups the two logo blocks, Express and partner, that the screen shows together.
     */
    data class ExpressAndPartnershipLogo(
        @JsonProperty("express") val express: LogoAndText = LogoAndText(),
        @JsonProperty("partner") val partner: LogoAndText = LogoAndText()
    )

    /**
     * Each logo carries a separate dark-mode image, and a missing image falls back to
     * ICImageModel.EMPTY.
     */
    data class LogoAndText(
        @JsonProperty("image") val image: ICImageModel = ICImageModel.EMPTY,
        @JsonProperty("image_dark_mode") val imageDarkMode: ICImageModel = ICImageModel.EMPTY,
        @JsonProperty("text") val text: ICFormattedText = ICFormattedText.EMPTY
    )
}
