/*
 * Holds the JSON-mapped content of an FAQ module: a title, a style, a list of question and answer
 * pairs and an optional external FAQ page link. Every field has a default, so an instance can be
 * built with no arguments. It satisfies ICModule.Data through its tracking params and event names.
 */
package com.instacart.client.api.express.account

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

data class ICExpressPartnershipOfferFAQs(
    @JsonProperty("title")
    val title: String = "",
    @JsonProperty("faqs")
    val faqList: List<FAQ> = listOf(),
    @JsonProperty("style")
    val style: String = "",
    @JsonProperty("external_faq_page")
    val externalFAQPage: ExternalFAQPage? = null,
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
) : ICModule.Data {

    data class FAQ(
        @JsonProperty("question")
        val question: String = "",
        @JsonProperty("answer")
        val answer: String = ""
    )

    /**
     * Pairs the action to run with its label.
     */
    data class ExternalFAQPage(
        @JsonProperty("cta_action")
        val ctaAction: ICAction = ICAction.EMPTY,
        @JsonProperty("cta_text")
        val ctaText: String = ""
    )

    companion object {
        /**
         * Built from all defaults: blank strings, empty list and map, ICTrackingParams.EMPTY and
         * no external page.
         */
        val EMPTY = ICExpressPartnershipOfferFAQs()
    }
}
