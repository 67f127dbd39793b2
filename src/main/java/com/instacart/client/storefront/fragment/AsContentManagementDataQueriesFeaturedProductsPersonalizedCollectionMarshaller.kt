/*
 * Writes an AsContentManagementDataQueriesFeaturedProductsPersonalizedCollection into an Apollo
 * ResponseWriter as four strings followed by one integer. Each value goes to the RESPONSE_FIELDS
 * index that matches its position.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class AsContentManagementDataQueriesFeaturedProductsPersonalizedCollectionMarshaller(
  val collection: StorefrontDataQuery.AsContentManagementDataQueriesFeaturedProductsPersonalizedCollection
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = StorefrontDataQuery.AsContentManagementDataQueriesFeaturedProductsPersonalizedCollection.RESPONSE_FIELDS
    writer.writeString(fields[0], collection.__typename)
    writer.writeString(fields[1], collection.collectionName)
    writer.writeString(fields[2], collection.collectionSlug)
    writer.writeString(fields[3], collection.collectionType)
    // rank is the only numeric value here and goes through writeInt, so index 4 is expected to be
    // the integer rank field.
    writer.writeInt(fields[4], collection.rank)
  }
}
