/*
 * Analytics API versions, each turned into an "api_version" pair for event properties.
 */
package com.instacart.client.analytics.path

enum class ApiVersion(val version: Int) {
  TWO(version = 2),
  THREE(version = 3),
  FOUR(version = 4);

  fun asAnalyticsValuePair(): Pair<String, Int> {
    return "api_version" to version
  }
}
