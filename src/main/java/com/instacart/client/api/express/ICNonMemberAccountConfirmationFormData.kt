/*
 * Holds the JSON payload for a confirmation form shown before a non-member starts a subscription.
 * Jackson maps each snake_case key to a property. Every property has a default, so an instance can
 * be built with no arguments, which is how each EMPTY instance is made. The nested PlanDetails and
 * Cta types group the plan's term and price, and the start button's label and action. As
 * ICModule.Data, the class supplies tracking params and event names through its overrides.
 */
package com.instacart.client.api.express

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

data class ICNonMemberAccountConfirmationFormData(
    @JsonProperty("header_formatted")
    val header: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("plan_details")
    val planDetails: PlanDetails = PlanDetails.EMPTY,
    @JsonProperty("start_subscription_cta")
    val cta: Cta = Cta.EMPTY,
    @JsonProperty("image")
    val topImage: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("body_formatted")
    val body: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("price")
    val price: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("charge_text")
    val chargeText: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("charge_text_formatted")
    val chargeTextFormatted: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("disclaimer_formatted")
    val disclaimer: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("credit_card_type")
    val creditCardType: String = "",
    @JsonProperty("invalid_card_type_message")
    val invalidCardMessage: String = "",
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("formatted_disclaimer")
    val formattedDisclaimer: ICFormattedText = ICFormattedText.EMPTY
) : ICModule.Data {

    /**
     * The plan's term is read from the "term" key into title. Its price is kept apart from the
     * top-level price field.
     */
    data class PlanDetails(
        @JsonProperty("term")
        val title: ICFormattedText = ICFormattedText.EMPTY,
        @JsonProperty("price")
        val price: ICFormattedText = ICFormattedText.EMPTY
    ) {
        companion object {
            val EMPTY = PlanDetails()
        }
    }

    /**
     * The button label comes from the nested "cta" key, so the JSON key is not the property name.
     */
    data class Cta(
        @JsonProperty("cta")
        val text: String = "",
        @JsonProperty("action")
        val action: ICAction = ICAction.EMPTY
    ) {
        companion object {
            val EMPTY = Cta()
        }
    }

    /**
     * Shared default instance with every field empty, for use where no form data was received.
     */
    companion object {
        val EMPTY = ICNonMemberAccountConfirmationFormData()
    }
}
