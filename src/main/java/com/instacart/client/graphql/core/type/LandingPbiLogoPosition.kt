/*
 * Enumerates logo position values for a GraphQL enum, each tied to its wire string.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class LandingPbiLogoPosition(
  override val rawValue: String
) : EnumValue {
  CENTER(rawValue = "center"),
  UPPERRIGHT(rawValue = "upperRight"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object
}
