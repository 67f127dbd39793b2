/*
 * Describes a dismissable banner module: background, image, heading, subheading, tag and
 * disclaimer text, a labelled call-to-action, a dismiss action, and the tracking fields that
 * ICModule.Data requires. Each property is bound to its JSON key and defaults to its type's EMPTY
 * value or an empty map.
 */
package com.instacart.client.api.modules.cards

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICBackground
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

data class ICDismissableBannerData(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),

    @JsonProperty("background")
    val background: ICBackground = ICBackground.EMPTY,

    @JsonProperty("banner_image")
    val image: ICImageModel = ICImageModel.EMPTY,

    /** Define the on-dismiss action. */
    @JsonProperty("dismiss_action")
    val dismissAction: ICAction = ICAction.EMPTY,

    @JsonProperty("heading")
    val heading: ICFormattedText = ICFormattedText.EMPTY,

    /** The CTA describing the action of the banner. */
    @JsonProperty("label_action")
    val labelAction: ICLabelledAction = ICLabelledAction.EMPTY,

    @JsonProperty("subheading")
    val subheading: ICFormattedText = ICFormattedText.EMPTY,

    @JsonProperty("tag")
    val tag: ICFormattedText = ICFormattedText.EMPTY,

    @JsonProperty("disclaimer")
    val disclaimer: ICFormattedText = ICFormattedText.EMPTY,
) : ICModule.Data {
    companion object {
        /**
         * Instance with every field at its empty default.
         */
        val EMPTY = ICDismissableBannerData()
    }
}
