/*
 * Writes an AsContentManagementDataQueriesCollection into an Apollo ResponseWriter as two strings,
 * typename and slug, at RESPONSE_FIELDS indexes 0 and 1.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class AsContentManagementDataQueriesCollectionMarshaller(
  val collection: StorefrontDataQuery.AsContentManagementDataQueriesCollection
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = StorefrontDataQuery.AsContentManagementDataQueriesCollection.RESPONSE_FIELDS
    writer.writeString(fields[0], collection.__typename)
    // Index 1 must stay the slug field, since the reader reads slug from the same slot.
    writer.writeString(fields[1], collection.slug)
  }
}
