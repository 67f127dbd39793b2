/*
 * Writes an AsContentManagementDataQueriesFeaturedProductsBasedOnYourPurchases into an Apollo
 * ResponseWriter as two strings: typename at RESPONSE_FIELDS index 0 and operation at index 1.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class AsContentManagementDataQueriesFeaturedProductsBasedOnYourPurchasesMarshaller(
  val purchases: StorefrontDataQuery.AsContentManagementDataQueriesFeaturedProductsBasedOnYourPurchases
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = StorefrontDataQuery.AsContentManagementDataQueriesFeaturedProductsBasedOnYourPurchases.RESPONSE_FIELDS
    writer.writeString(fields[0], purchases.__typename)
    // Each value is bound to a field only by its index, so this order must match RESPONSE_FIELDS.
    writer.writeString(fields[1], purchases.operation)
  }
}
