/*
 * Builds an AsContentManagementDataQueriesCollection from an Apollo ResponseReader by reading
 * typename and slug from RESPONSE_FIELDS indexes 0 and 1.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsContentManagementDataQueriesCollectionReader :
    (ResponseReader) -> StorefrontDataQuery.AsContentManagementDataQueriesCollection {
  override fun invoke(reader: ResponseReader): StorefrontDataQuery.AsContentManagementDataQueriesCollection {
    val fields = StorefrontDataQuery.AsContentManagementDataQueriesCollection.RESPONSE_FIELDS
    val __typename = reader.readString(fields[0])!!
    // Both values are required, so a missing slug throws NullPointerException before the object is
    // built.
    val slug = reader.readString(fields[1])!!
    return StorefrontDataQuery.AsContentManagementDataQueriesCollection(__typename, slug)
  }
}
