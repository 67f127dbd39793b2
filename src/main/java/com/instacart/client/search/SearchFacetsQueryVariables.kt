/*
 * Supplies the query's variables in two forms: a marshaller for the request and an ordered
 * name-to-value map.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class SearchFacetsQueryVariables(
  val query: SearchFacetsQuery
) : Operation.Variables() {
  override fun marshaller(): InputFieldMarshaller = VariablesMarshaller(query)

  override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
    put("retailerInventorySessionToken", query.retailerInventorySessionToken)
    put("query", query.query)
    val filters = query.filters
    // Filters appear only when defined, and a defined null stays as a null entry; the keys mirror
    // VariablesMarshaller.
    if (filters.defined) put("filters", filters.value)
  }
}
