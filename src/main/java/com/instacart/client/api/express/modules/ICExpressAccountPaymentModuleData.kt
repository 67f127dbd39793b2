/*
 * Carries an account payment module's data by filling the tracking, header and sections properties
 * that its parent section-module type declares, each bound to a snake_case JSON key; every default
 * is empty, and only the header may be null.
 */
package com.instacart.client.api.express.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

data class ICExpressAccountPaymentModuleData(
  @JsonProperty("tracking_params")
  override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
  @JsonProperty("tracking_event_names")
  override val trackingEventNames: Map<String, String> = emptyMap(),
  @JsonProperty("header")
  override val header: ICStringOrFormattedText? = null,
  @JsonProperty("sections")
  override val sections: List<ICAccountSectionRow> = emptyList(),
) : ICAccountSectionsModuleData()
