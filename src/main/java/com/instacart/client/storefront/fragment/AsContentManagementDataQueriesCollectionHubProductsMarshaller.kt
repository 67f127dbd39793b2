/*
 * Serializes one AsContentManagementDataQueriesCollectionHubProducts into an Apollo
 * ResponseWriter. Each property goes to the RESPONSE_FIELDS entry at the same index: typename
 * first, then id as a custom scalar.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class AsContentManagementDataQueriesCollectionHubProductsMarshaller(
  val products: StorefrontDataQuery.AsContentManagementDataQueriesCollectionHubProducts
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = StorefrontDataQuery.AsContentManagementDataQueriesCollectionHubProducts.RESPONSE_FIELDS
    writer.writeString(fields[0], products.__typename)
    // The cast throws ClassCastException if fields[1] is not declared as a CustomTypeField.
    writer.writeCustom(fields[1] as ResponseField.CustomTypeField, products.id)
  }
}
