/*
 * Pairs each custom GraphQL scalar's schema name with the class that holds its values, and exposes
 * both through ScalarType's two methods.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.ScalarType

enum class CustomType(
  private val className: String,
  private val typeName: String
) : ScalarType {
  BIGINT(
      className = "kotlin.Long",
      typeName = "BigInt"
  ),
  ID(
      className = "kotlin.String",
      typeName = "ID"
  ),
  ISO8601DATETIME(
      className = "org.threeten.bp.Instant",
      typeName = "ISO8601DateTime"
  ),
  /**
   * JSON values are held in the app's own map wrapper class.
   */
  JSON(
      className = "com.instacart.client.apollo.ICGraphQLMapWrapper",
      typeName = "JSON"
  );

  override fun className(): String = className

  override fun typeName(): String = typeName
}
