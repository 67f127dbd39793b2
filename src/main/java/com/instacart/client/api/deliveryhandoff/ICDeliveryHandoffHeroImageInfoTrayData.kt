/*
 * Holds a hero-image information tray as a data class read from JSON, with keys fixed by the
 * @JsonProperty annotations. Every property has an empty default, so a payload missing a key still
 * builds, and as ICModule.Data it carries tracking params and event names.
 */
package com.instacart.client.api.deliveryhandoff

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * The "confirm" key fills primaryLabelAction, and body and formattedBody are read independently.
 */
data class ICDeliveryHandoffHeroImageInfoTrayData(
    @JsonProperty("title")
    val title: String = "",
    @JsonProperty("body")
    val body: String = "",
    @JsonProperty("formatted_body")
    val formattedBody: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("image")
    val image: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("confirm")
    val primaryLabelAction: ICLabelledAction = ICLabelledAction.EMPTY,
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data
