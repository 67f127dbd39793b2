package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

/**
 * User lifecycle states; any other raw value from the server falls back to UNKNOWN__.
 */
enum class UsersUserLifecycleStatus(
  override val rawValue: String
) : EnumValue {
  NEW("new"),
  EXISTING("existing"),
  /**
   * Stands for a raw value of [UsersUserLifecycleStatus] that this client does not know.
   */
  UNKNOWN__("UNKNOWN__");

  companion object
}
