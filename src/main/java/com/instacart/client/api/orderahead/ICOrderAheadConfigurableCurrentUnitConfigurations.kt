/*
 * Describes the unit configuration currently chosen for a configurable item: an optional uuid plus
 * its component configurations, read from JSON.
 */
package com.instacart.client.api.orderahead

import com.fasterxml.jackson.annotation.JsonProperty

data class ICOrderAheadConfigurableCurrentUnitConfigurations(
  @JsonProperty("uuid")
  val uuid: String? = null,

  @JsonProperty("component_configurations")
  val componentConfigurations: List<ICOrderAheadCartUnitComponentConfiguration> = emptyList()
) {
  companion object {
    /**
     * Shared no-argument instance with a null uuid and no component configurations.
     */
    val EMPTY = ICOrderAheadConfigurableCurrentUnitConfigurations()
  }
}
