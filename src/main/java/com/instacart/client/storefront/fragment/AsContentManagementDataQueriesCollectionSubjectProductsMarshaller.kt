/*
 * Writes an AsContentManagementDataQueriesCollectionSubjectProducts into an Apollo ResponseWriter,
 * one RESPONSE_FIELDS index per property. The order is typename, id, slug, pageSource, which is
 * the order its reader expects.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class AsContentManagementDataQueriesCollectionSubjectProductsMarshaller(
  val products: StorefrontDataQuery.AsContentManagementDataQueriesCollectionSubjectProducts
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = StorefrontDataQuery.AsContentManagementDataQueriesCollectionSubjectProducts.RESPONSE_FIELDS
    writer.writeString(fields[0], products.__typename)
    // id goes through writeCustom, so the field at index 1 must be a CustomTypeField or the cast
    // throws.
    writer.writeCustom(fields[1] as ResponseField.CustomTypeField, products.id)
    writer.writeString(fields[2], products.slug)
    // pageSource can be null here, because the reader builds this type with a pageSource it does
    // not null-check.
    writer.writeString(fields[3], products.pageSource)
  }
}
