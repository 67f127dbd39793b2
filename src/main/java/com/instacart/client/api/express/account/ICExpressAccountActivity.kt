/*
 * Holds the account-activity module payload, which Jackson maps from snake_case JSON keys: an
 * optional header and subheader plus a list of activity propositions, along with the tracking
 * params and event names that ICModule.Data requires.
 */
package com.instacart.client.api.express.account

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * Every property has a default, so any of them may be omitted: texts fall back to null, lists and
 * maps to empty, and tracking params to ICTrackingParams.EMPTY.
 */
data class ICExpressAccountActivity(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("header")
    val header: ICFormattedText? = null,
    @JsonProperty("subheader")
    val subheader: ICFormattedText? = null,
    @JsonProperty("activity_props")
    val activityProps: List<ActivityProposition> = emptyList()
) : ICModule.Data {

    /**
     * Each proposition pairs a graphic with optional value, unit and subheader texts; a missing
     * graphic becomes ICImageModel.EMPTY rather than null.
     */
    data class ActivityProposition(
        @JsonProperty("type")
        val type: String = "",
        @JsonProperty("graphic")
        val graphic: ICImageModel = ICImageModel.EMPTY,
        @JsonProperty("value")
        val value: ICFormattedText? = null,
        @JsonProperty("unit")
        val unit: ICFormattedText? = null,
        @JsonProperty("subheader")
        val subheader: ICFormattedText? = null
    )
}
