/*
 * Writes an AsContentManagementDataQueriesFeaturedProductsCollection into an Apollo ResponseWriter
 * as typename and collectionSlug, at RESPONSE_FIELDS indexes 0 and 1.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class AsContentManagementDataQueriesFeaturedProductsCollectionMarshaller(
  val collection: StorefrontDataQuery.AsContentManagementDataQueriesFeaturedProductsCollection
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = StorefrontDataQuery.AsContentManagementDataQueriesFeaturedProductsCollection.RESPONSE_FIELDS
    writer.writeString(fields[0], collection.__typename)
    // If RESPONSE_FIELDS is reordered, this index must change too, or collectionSlug ends up under
    // the wrong field.
    writer.writeString(fields[1], collection.collectionSlug)
  }
}
