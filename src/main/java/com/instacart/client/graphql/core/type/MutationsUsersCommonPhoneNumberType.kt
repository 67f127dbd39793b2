/*
 * Enumerates phone number contexts as a GraphQL enum. Here each rawValue equals its constant's
 * name.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class MutationsUsersCommonPhoneNumberType(
  override val rawValue: String
) : EnumValue {
  ACCOUNT_SETTINGS(rawValue = "ACCOUNT_SETTINGS"),
  CHECKOUT(rawValue = "CHECKOUT"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object
}
