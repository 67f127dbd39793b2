/*
 * Describes an error module's content: two images, a title, description lines and one labelled
 * action, read by Jackson from snake_case JSON keys with empty defaults for any missing key. The
 * computed image property picks which image to show and is left out of JSON by JsonIgnore.
 */
package com.instacart.client.api.modules.error

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule

data class ICErrorModuleData(
    @JsonProperty("image")
    val defaultImage: ICImageModel = ICImageModel.EMPTY,

    @JsonProperty("responsive_image")
    val responsiveImage: ICImageModel = ICImageModel.EMPTY,

    @JsonProperty("title")
    val title: String = "",

    @JsonProperty("description_lines")
    val descriptionLines: List<String> = emptyList(),

    @JsonProperty("primary_action")
    val primaryAction: ICLabelledAction = ICLabelledAction.EMPTY,

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
) : ICModule.Data {

    /** Prefers the responsive image when one is set, otherwise the default image. */
    @get:JsonIgnore
    val image: ICImageModel
        get() {
            // With neither image set, this returns defaultImage, which is ICImageModel.EMPTY by
            // default.
            return if (responsiveImage.isNotEmpty()) responsiveImage else defaultImage
        }
}
