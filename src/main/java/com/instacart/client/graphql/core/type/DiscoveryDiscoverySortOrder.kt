package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

/**
 * Sort order for discovery
 */
enum class DiscoveryDiscoverySortOrder(
  override val rawValue: String
) : EnumValue {
  /**
   * BESTMATCH and PERSONALIZED are the only sort orders known on the client.
   */
  BESTMATCH("bestMatch"),
  PERSONALIZED("personalized"),
  /**
   * Fallback for unknown raw values
   */
  UNKNOWN__("UNKNOWN__");

  companion object
}
