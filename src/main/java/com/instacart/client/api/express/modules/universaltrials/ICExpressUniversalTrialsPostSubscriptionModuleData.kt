/*
 * Holds the post-subscription trials module payload that Jackson reads from JSON: text, subtext,
 * an image and a call to action, plus the tracking params and event names exposed through
 * ICModule.Data. Every property has a default, so keys missing from the payload give empty values
 * instead of failing.
 */
package com.instacart.client.api.express.modules.universaltrials

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

data class ICExpressUniversalTrialsPostSubscriptionModuleData(
    @JsonProperty("text")
    val text: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("subtext")
    val subtext: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("image")
    val image: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("action")
    val cta : Cta = Cta.EMPTY,
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
) : ICModule.Data {

    companion object {
        /**
         * Every field holds its empty default.
         */
        val EMPTY = ICExpressUniversalTrialsPostSubscriptionModuleData()
    }

    /**
     * The button label is read from the nested "cta" key and its action from "action". Both
     * default to empty.
     */
    data class Cta(
        @JsonProperty("cta")
        val text: String = "",
        @JsonProperty("action")
        val action: ICAction = ICAction.EMPTY,
    ) {
        companion object {
            val EMPTY = Cta()
        }
    }
}
