/*
 * Describes a replacement choice made during order changes, mapped from JSON: label, icon, a
 * quantity_param string, data dependencies, an action, and a request given by path, method and
 * params. It also implements ICTrackable through its tracking params and event-name map.
 */
package com.instacart.client.api.items.interaction.interactions

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.containers.ICDataDependency
import com.instacart.client.api.items.interaction.ICInteraction

/**
 * All properties default to empty values, so a no-argument instance is possible; params values are
 * typed Any.
 */
data class ICOrderChangesChooseReplacementInteractionData(
  @JsonProperty("label")
  val label: String = "",
  @JsonProperty("icon")
  val icon: String = "",
  @JsonProperty("quantity_param")
  val quantityParam: String = "",
  @JsonProperty("data_dependencies")
  val dataDependencies: List<ICDataDependency> = emptyList(),
  @JsonProperty("action")
  val action: ICAction = ICAction.EMPTY,
  @JsonProperty("path")
  val path: String = "",
  @JsonProperty("method")
  val method: String = "",
  @JsonProperty("params")
  val params: Map<String, Any> = emptyMap(),
  @JsonProperty("tracking_params")
  override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
  @JsonProperty("tracking_event_names")
  override val trackingEventNames: Map<String, String> = emptyMap()
) : ICInteraction.Data, ICTrackable
