/*
 * Writes the query's two image-size variables as integer inputs, taking both values from the query
 * instance.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class VariablesMarshaller(
  val query: AuthenticateLayoutQuery
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    // These string keys are the names the writer uses for the variables.
    writer.writeInt("rootImageWidth", query.rootImageWidth)
    writer.writeInt("rootImageHeight", query.rootImageHeight)
  }
}
