/*
 * Models a mini browse carousel module as data classes bound to JSON keys: a header, a list of
 * cards with their own action, images and tracking, plus a module-level action and tracking. Each
 * property has a Kotlin default, so a class built without arguments holds empty values.
 */
package com.instacart.client.api.modules.items

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * As an ICModule.Data, the module's trackingParams and trackingEventNames are read from the
 * "tracking_params" and "tracking_event_names" keys.
 */
data class ICIMiniBrowseCarouselModuleData(
    @JsonProperty("header")
    val header: Header = Header(),

    @JsonProperty("cards")
    val cards: List<Card> = emptyList(),

    @JsonProperty("action")
    val action: ICAction = ICAction.EMPTY,

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
) : ICModule.Data {

    /**
     * formattedLabel defaults to null, so a header built without arguments carries no label.
     */
    data class Header(
        @JsonProperty("formatted_label")
        val formattedLabel: ICFormattedText? = null
    )

    /**
     * The property header is bound to the JSON key "title". Its action is nullable with a null
     * default, unlike the module-level action, which defaults to ICAction.EMPTY.
     */
    data class Card(
        @JsonProperty("title")
        val header: String = "",

        @JsonProperty("action")
        val action: ICAction? = null,

        @JsonProperty("images")
        val images: List<ICImageModel> = emptyList(),

        @JsonProperty("tracking_event_names")
        override val trackingEventNames: Map<String, String> = emptyMap(),

        @JsonProperty("tracking_params")
        override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY
    ) : ICTrackable
}
