/*
 * Writes the query's variables into an InputFieldWriter. The retailer inventory session token and
 * slug are always written. Each optional input is written only when it is marked defined, even if
 * its value is null.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.instacart.client.graphql.core.type.CustomType

public class CollectionProductsVariablesMarshaller(
  private val query: CollectionProductsQuery
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    // These two are written unconditionally, so they appear in every request.
    writer.writeString("retailerInventorySessionToken", query.retailerInventorySessionToken)
    writer.writeString("slug", query.slug)
    // Checking defined separates an omitted variable from an explicit null. For orderBy, the
    // enum's rawValue string is sent rather than the enum itself.
    if (query.orderBy.defined) {
      writer.writeString("orderBy", query.orderBy.value?.rawValue)
    }
    if (query.filters.defined) {
      writer.writeList("filters", query.filters.value?.let { CollectionProductsFilterListWriter(it) })
    }
    if (query.pageViewId.defined) {
      writer.writeCustom("pageViewId", CustomType.ID, query.pageViewId.value)
    }
    if (query.itemsDisplayType.defined) {
      writer.writeString("itemsDisplayType", query.itemsDisplayType.value)
    }
  }
}
