/*
 * Carries a button label for prompting rating comments, plus the shared tracking fields, mapped by
 * Jackson from JSON.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

/**
 * Every field has a default, so buttonLabel is empty when the JSON omits it.
 */
data class ICPromptForRatingComments(
  @JsonProperty("button_label") val buttonLabel: String = "",
  @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
  @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
) : ICAction.Data
