package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

/**
 * Identity kinds; unrecognised raw values map to UNKNOWN__ instead of failing.
 */
enum class UsersIdentityType(
  override val rawValue: String
) : EnumValue {
  PHONENUMBER("phoneNumber"),
  EMAIL("email"),
  /**
   * Stands for a raw value of [UsersIdentityType] that this client does not know.
   */
  UNKNOWN__("UNKNOWN__");

  companion object
}
