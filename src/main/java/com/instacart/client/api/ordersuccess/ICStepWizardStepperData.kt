/*
 * Describes a step-wizard stepper module as data bound from JSON by Jackson. Every property has a
 * default, so JSON that leaves out a key gives an empty string, false, a null action or an empty
 * list.
 */
package com.instacart.client.api.ordersuccess

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

/**
 * Implements ICModule.Data through the two overridden tracking properties. The JSON key
 * toolbar_hidden binds to hideToolbar, so renaming either side breaks that mapping.
 */
data class ICStepWizardStepperData(
  @JsonProperty("tracking_params")
  override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
  @JsonProperty("tracking_event_names")
  override val trackingEventNames: Map<String, String> = emptyMap(),
  @JsonProperty("final_step_label")
  val finalStepLabel: String = "",

  @JsonProperty("secondary_label")
  val secondaryLabel: String = "",

  @JsonProperty("ids_variant")
  val idsVariant: Boolean = false,

  @JsonProperty("toolbar_hidden")
  val hideToolbar: Boolean = false,

  @JsonProperty("primary_action")
  val primaryAction: ICLabelledAction? = null,

  @JsonProperty("secondary_action")
  val secondaryAction: ICLabelledAction? = null,

  @JsonProperty("graph_steps")
  val graphSteps: List<String> = emptyList()
) : ICModule.Data
