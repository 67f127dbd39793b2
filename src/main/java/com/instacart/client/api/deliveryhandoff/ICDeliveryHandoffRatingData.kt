/*
 * Holds the JSON content of a delivery-handoff rating module: a title, a subtitle, one labelled
 * primary action and an image, plus the tracking params and event names that ICModule.Data
 * requires.
 */
package com.instacart.client.api.deliveryhandoff

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule

/**
 * Defaults are empty strings, an empty map or the EMPTY constant of each nested type, so no
 * property is ever null.
 */
data class ICDeliveryHandoffRatingData(
    @JsonProperty("title")
    val title: String = "",
    @JsonProperty("subtitle")
    val subtitle: String = "",
    @JsonProperty("primary_action")
    val primaryAction: ICLabelledAction = ICLabelledAction.EMPTY,
    @JsonProperty("image")
    val image: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data
