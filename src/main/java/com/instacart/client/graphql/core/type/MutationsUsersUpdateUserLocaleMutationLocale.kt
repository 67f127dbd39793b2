/*
 * Enumerates selectable locales as a GraphQL enum. Each rawValue differs from its constant only in
 * case, e.g. EN_US to "en_US".
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class MutationsUsersUpdateUserLocaleMutationLocale(
  override val rawValue: String
) : EnumValue {
  EN_US(rawValue = "en_US"),
  EN_CA(rawValue = "en_CA"),
  FR_CA(rawValue = "fr_CA"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object
}
