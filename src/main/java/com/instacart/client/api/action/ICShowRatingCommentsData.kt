/*
 * Holds a button label for rating comments, plus the tracking fields ICAction.Data requires, read
 * by Jackson from JSON.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

/**
 * Missing keys give an empty label and empty tracking.
 */
data class ICShowRatingCommentsData(
  @JsonProperty("button_label") val buttonLabel: String = "",
  @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
  @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICAction.Data
