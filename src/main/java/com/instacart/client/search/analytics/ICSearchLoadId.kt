/*
 * Writes the search identifiers into an analytics parameter map. search_id is always written,
 * parent_search_id only when the root id differs from the current one, and previous_search_id
 * through putNotNull.
 */
package com.instacart.client.search.analytics

import com.instacart.client.analytics.ICAnalyticsParameter
import com.instacart.client.models.util.putNotNull
import com.instacart.client.search.ICSearchIds

data class ICSearchLoadId(
  val searchIds: ICSearchIds
) : ICAnalyticsParameter {
  override fun apply(params: MutableMap<String, Any?>) {
    if (searchIds.rootSearchId != searchIds.searchId) {
      params["parent_search_id"] = searchIds.rootSearchId
    }
    params["search_id"] = searchIds.searchId
    params.putNotNull("previous_search_id", searchIds.previousSearchId)
  }
}
