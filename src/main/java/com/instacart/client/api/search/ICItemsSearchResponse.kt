/*
 * Holds one page of item search results read by Jackson, carrying the pagination, the items and
 * the tracking data that ICTrackable requires.
 */
package com.instacart.client.api.search

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.ICPagination
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.items.ICV3Item

data class ICItemsSearchResponse(
    @JsonProperty("pagination") val pagination: ICPagination = ICPagination.EMPTY,
    @JsonProperty("items") val items: List<ICV3Item> = listOf(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf()
) : ICTrackable {
  companion object {
    /**
     * Shared instance built entirely from the constructor defaults: empty pagination, no items and
     * empty tracking data.
     */
    val EMPTY = ICItemsSearchResponse()
  }
}
