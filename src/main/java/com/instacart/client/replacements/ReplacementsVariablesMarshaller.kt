/*
 * Writes the query's variables for a request, sending the single id under the key "id" as the
 * custom ID scalar.
 */
package com.instacart.client.replacements

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.instacart.client.graphql.core.type.CustomType

class ReplacementsVariablesMarshaller(
  private val query: ReplacementsQuery
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeCustom("id", CustomType.ID, query.id)
  }
}
