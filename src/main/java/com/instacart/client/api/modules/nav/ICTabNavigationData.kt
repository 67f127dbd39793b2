/*
 * Holds a tab navigation module that Jackson decodes from snake_case JSON: a list of labelled tab
 * links, the id of the tab selected at start, and the tracking fields that ICModule.Data requires.
 */
package com.instacart.client.api.modules.nav

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

data class ICTabNavigationData(
    @JsonProperty("label_actions") val labelActions: List<TabNavigationLink> = emptyList(),
    @JsonProperty("initial_selected_tab_id") val initialSelection: String = "",
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data {
  /**
   * One tab, made of a label, an id and the action for that tab; every field defaults to an empty
   * value, so a tab missing any key still decodes.
   */
  data class TabNavigationLink(
      @JsonProperty("label") val label: String = "",
      @JsonProperty("action") val action: ICAction = ICAction.EMPTY,
      @JsonProperty("id") val id: String = ""
  )
}
