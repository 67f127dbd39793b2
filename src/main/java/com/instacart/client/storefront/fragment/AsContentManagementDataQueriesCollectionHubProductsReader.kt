/*
 * Rebuilds an AsContentManagementDataQueriesCollectionHubProducts from an Apollo ResponseReader.
 * It reads the same RESPONSE_FIELDS indexes that the matching marshaller writes, so both sides
 * depend on one field order.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object AsContentManagementDataQueriesCollectionHubProductsReader :
    (ResponseReader) -> StorefrontDataQuery.AsContentManagementDataQueriesCollectionHubProducts {
  override fun invoke(reader: ResponseReader):
      StorefrontDataQuery.AsContentManagementDataQueriesCollectionHubProducts {
    val fields = StorefrontDataQuery.AsContentManagementDataQueriesCollectionHubProducts.RESPONSE_FIELDS
    // A null typename throws NullPointerException here instead of producing a partial object, and
    // id below is held to the same rule.
    val __typename = reader.readString(fields[0])!!
    val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
    return StorefrontDataQuery.AsContentManagementDataQueriesCollectionHubProducts(__typename, id)
  }
}
