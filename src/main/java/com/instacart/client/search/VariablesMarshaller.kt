/*
 * Writes the query's variables into a request input writer, in the same key order as
 * SearchFacetsQueryVariables.valueMap.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class VariablesMarshaller(
  val query: SearchFacetsQuery
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("retailerInventorySessionToken", query.retailerInventorySessionToken)
    writer.writeString("query", query.query)
    // filters is written only when defined; a defined null value passes a null list writer, and
    // otherwise FilterListWriter writes each entry.
    if (query.filters.defined) writer.writeList("filters", query.filters.value?.let {
        list -> FilterListWriter(list) })
  }
}
