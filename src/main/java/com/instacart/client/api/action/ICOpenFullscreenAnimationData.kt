/*
 * Describes a fullscreen loading animation read from JSON by Jackson: a heading icon and copy for
 * the loaded state, a list of text entries, one graphic, a labeled action and ICAction.Data
 * tracking fields. The nested classes give the shape of each text entry and of the graphic.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.cart.action.ICLabeledAction

data class ICOpenFullscreenAnimationData(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("heading_icon_loaded") val headingIconLoaded: String = "",
    @JsonProperty("heading_copy_loaded") val headingCopyLoaded: String = "",
    @JsonProperty("texts") val texts: List<TextLoading> = emptyList(),
    @JsonProperty("graphic") val graphic: GraphicLoading = GraphicLoading(),
    @JsonProperty("label_action") val labelAction: ICLabeledAction = ICLabeledAction.EMPTY
) : ICAction.Data {

    data class TextLoading(
        @JsonProperty("heading_text") val headingText: String = "",
        @JsonProperty("body_text") val bodyText: String = "",
    )

    /**
     * delayMs is in milliseconds and defaults to 0.
     */
    data class GraphicLoading(
        @JsonProperty("delay_ms") val delayMs: Long = 0L,
        @JsonProperty("animation_path") val animationPath: String = ""
    )
}
