/*
 * Writes the three query variables into an InputFieldWriter, in the order QUERY_DOCUMENT declares
 * them and under the same names valueMap uses.
 */
package com.instacart.client.storefront

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.instacart.client.graphql.core.type.CustomType
import java.io.IOException

class VariablesMarshaller(
  private val query: CollectionProductsQuery
) : InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("retailerInventorySessionToken", query.retailerInventorySessionToken)
    
    writer.writeString("slug", query.slug)
    
    // pageViewId is a GraphQL ID, so it goes through the CustomType.ID adapter instead of
    // writeString.
    writer.writeCustom("pageViewId", CustomType.ID, query.pageViewId)
  }
}
