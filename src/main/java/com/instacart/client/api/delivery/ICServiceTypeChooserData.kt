/*
 * Holds the JSON shape of a service-type chooser module: a label, a list of selectable service
 * types and a details block. Both the chooser and its details implement ICModule.Data, so each
 * carries its own tracking params and event names. Every property has a default, so a value built
 * with no arguments holds empty strings, empty collections and the EMPTY instances of the nested
 * types.
 */
package com.instacart.client.api.delivery

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.retailer.ICBadge

data class ICServiceTypeChooserData(
  @JsonProperty("label") val label: String = "",
  @JsonProperty("service_types") val serviceTypes: List<ServiceTypeAction> = emptyList(),
  @JsonProperty("details") val details: Details = Details.EMPTY,
  @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
  @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data {
  /**
   * One selectable service type, pairing two string identifiers with the labelled action and badge
   * shown for it.
   */
  data class ServiceTypeAction(
    @JsonProperty("type") val type: String = "",
    @JsonProperty("service_type") val serviceType: String = "",
    @JsonProperty("label_action") val labeledAction: ICLabelledAction = ICLabelledAction.EMPTY,
    @JsonProperty("badge") val badge: ICBadge = ICBadge.EMPTY
  )

  /**
   * Holds extra description, icon and action for the chooser, tracked apart from the chooser's own
   * tracking fields.
   */
  data class Details(
    @JsonProperty("description") val description: String = "",
    @JsonProperty("icon") val icon: String = "",
    @JsonProperty("action") val action: ICAction = ICAction.EMPTY,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
  ) : ICModule.Data {
    companion object {
      /**
       * Shared instance built from all defaults, used as the fallback for the chooser's details
       * field.
       */
      val EMPTY = Details()
    }
  }

  companion object {
    val EMPTY = ICServiceTypeChooserData()
  }
}
