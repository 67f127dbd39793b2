/*
 * Describes a toast to show, with title, body, duration, type, labelled actions and tracking
 * fields, each read by Jackson from the JSON key in its annotation.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

data class ICShowToastNotification(
    @JsonProperty("title") val title: String = "",
    @JsonProperty("body") val body: String = "",
    @JsonProperty("duration") val duration: Long = 0L,
    @JsonProperty("type") val type: String = "",
    @JsonProperty("toast_actions") val toastActions: List<ICLabelledAction> = emptyList(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICAction.Data
