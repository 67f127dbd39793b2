package com.instacart.client.contactsupportprompt.type

import com.apollographql.apollo.api.ScalarType

/**
 * An enumeration of custom scalar types supported by GraphQL.
 */
enum class CustomType : ScalarType {
  /**
   * Built-in String
   */
  ID{
    // Maps the GraphQL ID scalar to a Kotlin String on the client.
    override fun typeName() = "ID"

    override fun className() = "kotlin.String"
  },

}
