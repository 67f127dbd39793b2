/*
 * Holds a navigate-to-order action payload read from JSON: the raw order map, pickup and multi
 * flags, cancel-button visibility and tracking data, with order IDs derived from the map.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

data class ICNavigateToOrderModel(

    @JsonProperty("order")
    val order: Map<String, String> = emptyMap(),

    @JsonProperty("pickup")
    val isPickup: Boolean? = null,

    @JsonProperty("multi")
    val isMulti: Boolean? = null,

    @JsonProperty("hide_cancel_button")
    val hideCancelButton: Boolean = false,

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),

    @JsonIgnoreProperties
    val isTriggered: Boolean = false,

) : ICAction.Data {

  /**
   * Read once, when the object is built, from the "id" key; a missing key gives an empty string
   * instead of null.
   */
  @JsonIgnore
  val orderId = order["id"] ?: ""

  /**
   * Uses the same empty-string fallback as orderId, but with the "legacy_id" key.
   */
  @JsonIgnore
  val legacyOrderId = order["legacy_id"] ?: ""

}
