/*
 * Holds the payload of a partnership offers module, with a header and a list of offers, mapped
 * from JSON keys by Jackson annotations. Every field has a default. The outer class and its nested
 * offer type each keep a default-built EMPTY instance.
 */
package com.instacart.client.api.express.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

data class ICExpressPartnershipOffersData(
    @JsonProperty("header_formatted")
    val header: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("offers")
    val promotions: List<Promotion> = emptyList(),
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
) : ICModule.Data {

    companion object {
        /**
         * Data-class equality compares every field, so any instance whose fields all hold their
         * defaults equals this value; isNotEmpty relies on that.
         */
        val EMPTY = ICExpressPartnershipOffersData()
    }

    /**
     * The JSON key text fills title and offer_ends_on fills subtitle; the dark-mode image is a
     * separate field.
     */
    data class Promotion(
        @JsonProperty("id")
        val id: String = "",
        @JsonProperty("text")
        val title: ICFormattedText = ICFormattedText.EMPTY,
        @JsonProperty("offer_ends_on")
        val subtitle: ICFormattedText = ICFormattedText.EMPTY,
        @JsonProperty("cta")
        val cta: ICFormattedText = ICFormattedText.EMPTY,
        @JsonProperty("image")
        val image: ICImageModel = ICImageModel.EMPTY,
        @JsonProperty("image_dark_mode")
        val imageDarkMode: ICImageModel = ICImageModel.EMPTY,
    ) {
        companion object {
            val EMPTY = Promotion()
        }
    }

}
