/*
 * Identifies a versioned item by an id and an integer version, and serializes both through an
 * inline marshaller. Both are required, and the id goes out as an ID custom scalar.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class AdsBrandPageInputsVersionedId(
  val id: String,
  val version: Int
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      @Suppress("UNCHECKED_CAST")
      run {
        writer.writeCustom("id", CustomType.ID, id)
        writer.writeInt("version", version)
      }
    }
  }
}
