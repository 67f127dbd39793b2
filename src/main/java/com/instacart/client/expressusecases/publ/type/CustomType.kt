/*
 * Tells Apollo which Kotlin class each custom GraphQL scalar decodes to: ID becomes a String, and
 * JSON becomes a map wrapper.
 */
package com.instacart.client.expressusecases.publ.type

import com.apollographql.apollo.api.ScalarType

enum class CustomType : ScalarType {
  ID {
      override fun typeName(): String = "ID"
      override fun className(): String = "kotlin.String"
  },
  JSON {
      override fun typeName(): String = "JSON"
      override fun className(): String = "com.instacart.client.apollo.ICGraphQLMapWrapper"
  }
  ;
}
