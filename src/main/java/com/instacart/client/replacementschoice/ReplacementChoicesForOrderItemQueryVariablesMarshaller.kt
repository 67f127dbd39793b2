/*
 * Writes the query's variables: ids as a list of objects, each using its own marshaller, then the
 * session token and the source surface.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class ReplacementChoicesForOrderItemQueryVariablesMarshaller(
    private val query: ReplacementChoicesForOrderItemQuery
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeList("ids") { listItemWriter ->
      query.ids.forEach {
        listItemWriter.writeObject(it.marshaller())
      }
    }
    writer.writeString("retailerInventorySessionToken", query.retailerInventorySessionToken)
    // The enum goes out as its rawValue string, not as the Kotlin constant name.
    writer.writeString("sourceSurface", query.sourceSurface.rawValue)
  }
}
