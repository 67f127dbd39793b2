/*
 * Holds a key/value pair as an Apollo GraphQL input object, written out as two string fields named
 * "key" and "value".
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class FilterInput(
  val key: String,
  val value: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller { writer ->
      writer.writeString("key", key)
      writer.writeString("value", value)
    }
  }
}
