/*
 * Holds a retailer's availability as Jackson reads it from JSON, each property bound to a
 * snake_case key. Every field has an empty default, so an absent key yields an empty string, an
 * empty list, false or an EMPTY object in its place.
 */
package com.instacart.client.retailer.availability.api

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.text.ICFormattedText

data class ICRetailerAvailability(
    @JsonProperty("availability")
    val availability: String = "",
    @JsonProperty("services")
    val services: List<String> = emptyList(),
    @JsonProperty("faster_eta")
    val fasterEta: Boolean = false,
    @JsonProperty("tracking_params")
    val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("window")
    val window: String = "",
    @JsonProperty("tooltip")
    val tooltip: Tooltip = Tooltip.EMPTY
) {

  data class Tooltip(
      val text: ICFormattedText = ICFormattedText.EMPTY,
      override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
      override val trackingEventNames: Map<String, String> = emptyMap()
  ) : ICTrackable {

    companion object {
      val EMPTY = Tooltip()
    }
  }

  companion object {
    /**
     * EMPTY equals any instance built entirely from defaults, since data class equality compares
     * every constructor field.
     */
    val EMPTY = ICRetailerAvailability()
  }
}
