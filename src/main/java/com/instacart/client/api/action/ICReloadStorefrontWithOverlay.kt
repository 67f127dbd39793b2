/*
 * Holds the payload for an action that reloads the storefront behind a loading overlay: the
 * overlay's text, image, icons and timing, and the action to run once the reload succeeds.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel

/**
 * Every property has a default, so the class can be built with no arguments; unset values are
 * empty strings, empty collections or EMPTY instances, never null.
 */
data class ICReloadStorefrontWithOverlay(
    @JsonProperty("loading_text") val loadingText: String = "",
    @JsonProperty("loading_image") val loadingImage: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("loading_icons") val loadingIcons: List<String> = emptyList(),
    @JsonProperty("loading_timing") val loadingTiming: Map<String, Int> = emptyMap(),
    @JsonProperty("reload_success_action") val reloadSuccessAction: ICAction = ICAction.EMPTY,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICAction.Data
