/*
 * Holds a navigation module's payload as read from snake_case JSON keys: a list of label-action
 * links, plus the tracking params and event names that ICModule.Data requires.
 */
package com.instacart.client.api.modules.nav

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

data class ICContainerNavigationData(
  @JsonProperty("label_actions") val labelActions: List<ICNavigationLink> = emptyList(),
  @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
  @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data
