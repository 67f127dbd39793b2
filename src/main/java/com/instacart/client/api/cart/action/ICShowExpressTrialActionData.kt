/*
 * Jackson-bound payload for an action holding a popup model, read from the "popup" key, plus
 * tracking data; missing keys fall back to the empty popup, empty tracking params and an empty
 * event-name map.
 */
package com.instacart.client.api.cart.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.popup.ICPopupModel

data class ICShowExpressTrialActionData(
    @JsonProperty("popup")
    val model: ICPopupModel = ICPopupModel.EMPTY,

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = mapOf()
) : ICAction.Data
