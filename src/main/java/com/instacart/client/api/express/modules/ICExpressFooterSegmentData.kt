/*
 * Holds a footer's buttons as Jackson decodes them from snake_case JSON keys, along with the
 * tracking data that ICModule.Data requires. Each button can be turned into an ICButton for
 * display. Keys that are absent fall back to empty defaults.
 */
package com.instacart.client.api.express.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.primitive.ICButton

data class ICExpressFooterSegmentData(
  @JsonProperty("buttons")
  val buttons: List<Button> = emptyList(),
  @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
  @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
) : ICModule.Data {

  data class Button (
    @JsonProperty("type")
    val type: String? = null,
    @JsonProperty("label_action")
    val labelAction: ICLabelledAction = ICLabelledAction.EMPTY,
  ) {
    fun asPrimitiveButton(alignment: String? = null): ICButton {
      return ICButton(
        labelText = labelAction.label,
        action = labelAction.action,
        alignment = alignment,
        size = if (type == "primary") "large" else null,
        snacksStyle = type,
      )
    }
  }
}
