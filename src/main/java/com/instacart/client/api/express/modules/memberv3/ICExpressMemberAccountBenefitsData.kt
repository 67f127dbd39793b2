/*
 * Holds the data for a member account benefits module, read from JSON by Jackson. It carries a
 * header, a list of benefits, and a list of offers with their own header, plus tracking fields
 * required by ICModule.Data. Every property has a default, so the class can be built with no
 * arguments.
 */
package com.instacart.client.api.express.modules.memberv3

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.express.account.ICExpressValueProp
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * offersPresent comes straight from its own JSON key and is not computed from offersList, so the
 * two can disagree.
 */
data class ICExpressMemberAccountBenefitsData(
    @JsonProperty("formatted_header") val headerText: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("formatted_benefits_header") val benefitsHeaderText: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("benefits") val benefitsList: List<ICExpressValueProp> = listOf(),
    @JsonProperty("formatted_offers_header") val offersHeaderText: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("offers") val offersList: List<Offer> = listOf(),
    @JsonProperty("offers_present") val offersPresent: Boolean = false,
    @JsonProperty("relaunch_feature_enabled") val relaunchFeatureEnabled: Boolean = false,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf()
) : ICModule.Data {

    /**
     * One offer entry with an image, text and call-to-action text, each defaulting to its type's
     * EMPTY.
     */
    data class Offer(
        @JsonProperty("image") val image: ICImageModel = ICImageModel.EMPTY,
        @JsonProperty("formatted_text") val text: ICFormattedText = ICFormattedText.EMPTY,
        @JsonProperty("formatted_cta_text") val ctaText: ICFormattedText = ICFormattedText.EMPTY
    ) {
        companion object {
            /**
             * An offer built entirely from defaults.
             */
            val EMPTY = Offer()
        }
    }

    companion object {
        /**
         * All defaults: empty texts and lists, both flags false, and empty tracking params and
         * event names.
         */
        val EMPTY = ICExpressMemberAccountBenefitsData()
    }
}
