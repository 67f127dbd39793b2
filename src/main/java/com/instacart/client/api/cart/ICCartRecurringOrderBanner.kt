/*
 * Describes a cart banner module as Jackson-mapped data, binding snake_case JSON keys to
 * constructor properties, with nested badge and item objects.
 */
package com.instacart.client.api.cart

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * Every property has a default, so omitted fields yield empty tracking data, null texts and
 * action, and no items.
 */
data class ICCartRecurringOrderBanner(
   @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
   @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),

   @JsonProperty("badge") val badge: Badge? = null,
   @JsonProperty("title") val title: ICFormattedText? = null,
   @JsonProperty("subtitle") val subtitle: ICFormattedText? = null,
   @JsonProperty("action") val action: ICLabelledAction? = null,
   @JsonProperty("items") val items: List<Item> = emptyList()
) : ICModule.Data {

  /**
   * Badge and Item have no defaults, so each of their fields must be supplied.
   */
  data class Badge(
     @JsonProperty("type") val type: String,
     @JsonProperty("label") val label: String,
     @JsonProperty("color") val color: String
  )

  data class Item(
     @JsonProperty("primary_image_url") val imageUrl: String,
     @JsonProperty("name") val name: String
  )
}
