/*
 * Describes the data of a quick-search module as read by Jackson: the search parameters to send,
 * the retailer it targets, its display text and icon, default items and tracking data. The message
 * list stays private, and only its quick-search entry is exposed, picked once at construction.
 */
package com.instacart.client.api.search

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.orders.v2.ICOrderDeliveryMessage

/**
 * Only searchParams has no default, so it must be supplied; every other field falls back to an
 * empty string, empty list or empty tracking data.
 */
data class ICQuickSearch(
    @JsonProperty("search_params") val searchParams: QuickSearchParams,
    @JsonProperty("retailer_id") val retailerId: String = "",
    @JsonProperty("retailer_slug") val retailerSlug: String = "",
    @JsonProperty("icon") val icon: String = "",
    @JsonProperty("placeholder_text") val placeHolderText : String = "",
    @JsonProperty("default_items") val defaultItems: List<ICV3Item> = listOf(),
    @JsonProperty("messages") private val messages: List<ICOrderDeliveryMessage> = listOf(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf()
) : ICModule.Data {

  /**
   * Kept out of JSON; holds the first message whose placement is "quick_search", or null when the
   * list is empty or none match.
   */
  @JsonIgnore
  val message: ICOrderDeliveryMessage? = messages.firstOrNull { it.placement == "quick_search" }

  /**
   * @property per number of results to return
   */
  data class QuickSearchParams(
      @JsonProperty("search_source") val searchSource: String = "",
      @JsonProperty("source") val source: String = "",
      @JsonProperty("context") val context: String = "",
      @JsonProperty("context_id") val contextId: String = "",
      @JsonProperty("original_item_id") val originalItemId: String? = null,
      @JsonProperty("override_inventory_area_id") val overrideInventoryAreaId: String? = null,
      @JsonProperty("per") val per: Int? = null
  )
}
