/*
 * Writes an AsContentManagementDataQueriesFeaturedProducts into an Apollo ResponseWriter as two
 * strings: typename, then query.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class AsContentManagementDataQueriesFeaturedProductsMarshaller(
  val products: StorefrontDataQuery.AsContentManagementDataQueriesFeaturedProducts
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = StorefrontDataQuery.AsContentManagementDataQueriesFeaturedProducts.RESPONSE_FIELDS
    writer.writeString(fields[0], products.__typename)
    // Indexes alone bind values to fields, so index 1 must remain the query field in
    // RESPONSE_FIELDS.
    writer.writeString(fields[1], products.query)
  }
}
