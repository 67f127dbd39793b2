/*
 * Builds the extra analytics properties map: always the API version four pair, plus a category
 * entry only when category is non-null.
 */
package com.instacart.client.collections

import com.instacart.client.analytics.path.ApiVersion

private fun buildPathMetricsExtraProperties(category: String?): Map<String, Any> {
  val properties: MutableMap<String, Any> = mutableMapOf(ApiVersion.FOUR.asAnalyticsValuePair())
  if (category != null) {
    properties["category"] = category
  }
  return properties
}
