/*
 * Holds a text header module's JSON payload: tracking data for ICModule.Data, a header and
 * subheader as ICTextObjectV3, and the displayed_tall_mobile flag.
 */
package com.instacart.client.api.express.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

data class ICTextHeaderData(
  @JsonProperty("tracking_params")
  override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

  @JsonProperty("tracking_event_names")
  override val trackingEventNames: Map<String, String> = mapOf(),

  @JsonProperty("header")
  val header: ICTextObjectV3? = null,

  @JsonProperty("displayed_tall_mobile")
  val isDisplayedTallMobile: Boolean = false,

  @JsonProperty("subhead")
  val subHeader: ICTextObjectV3? = null
): ICModule.Data
