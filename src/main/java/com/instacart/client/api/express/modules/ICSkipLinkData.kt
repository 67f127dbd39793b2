/*
 * Holds a skip link module's JSON payload: the tracking params and event names required by
 * ICModule.Data, plus an action and optional text.
 */
package com.instacart.client.api.express.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

/**
 * Every property has a default, so the class can be built with no arguments, and only text can be
 * null.
 */
data class ICSkipLinkData(
  @JsonProperty("tracking_params")
  override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

  @JsonProperty("tracking_event_names")
  override val trackingEventNames: Map<String, String> = mapOf(),

  @JsonProperty("action")
  val action: ICAction = ICAction.EMPTY,

  @JsonProperty("text")
  val text: String? = null
): ICModule.Data
