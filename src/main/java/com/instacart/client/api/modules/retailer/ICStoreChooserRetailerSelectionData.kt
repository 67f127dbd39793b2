/*
 * Wraps a titled list of retailer selections as one module payload, with the same JSON key mapping
 * and ICModule.Data tracking overrides as each entry.
 */
package com.instacart.client.api.modules.retailer

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

data class ICStoreChooserRetailerSelectionData(
    @JsonProperty("title") val title: String = "",
    @JsonProperty("retailers") val retailers: List<ICStoreChooserRetailerSelection> = listOf(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf()
) : ICModule.Data {
  companion object {
    /**
     * Blank title, no retailers and empty tracking data, all from the defaults.
     */
    val EMPTY: ICStoreChooserRetailerSelectionData = ICStoreChooserRetailerSelectionData()
  }
}
