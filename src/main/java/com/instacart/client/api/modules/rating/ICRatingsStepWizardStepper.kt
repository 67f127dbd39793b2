/*
 * Holds the JSON-mapped settings for a stepper in a ratings step wizard: a final step label,
 * primary and secondary typed actions, whether to show the secondary action, and a list of graph
 * step strings, plus the tracking fields required by ICModule.Data.
 */
package com.instacart.client.api.modules.rating

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICTypedAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

data class ICRatingsStepWizardStepper(
  @JsonProperty("final_step_label")
  val finalStepLabel: String = "",
  @JsonProperty("primary_typed_action")
  val primaryTypedAction: ICTypedAction = ICTypedAction.EMPTY,
  @JsonProperty("secondary_typed_action")
  val secondaryTypedAction: ICTypedAction = ICTypedAction.EMPTY,
  @JsonProperty("show_secondary_action")
  val showSecondaryAction: Boolean = true,
  @JsonProperty("graph_steps")
  val graphSteps: List<String> = emptyList(),
  @JsonProperty("tracking_params")
  override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
  @JsonProperty("tracking_event_names")
  override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data {
  companion object {
    /**
     * Built from defaults alone, so it has an empty label and step list, EMPTY actions and
     * tracking, and showSecondaryAction set to true.
     */
    val EMPTY = ICRatingsStepWizardStepper()
  }
}
