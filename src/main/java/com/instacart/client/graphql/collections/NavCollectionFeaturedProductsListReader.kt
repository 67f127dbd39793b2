/*
 * Reads a NavCollectionFeaturedProductsList from four string fields taken in RESPONSE_FIELDS
 * order.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.collections.CollectionsLayoutQuery.NavCollectionFeaturedProductsList

object NavCollectionFeaturedProductsListReader : Function1<ResponseReader, NavCollectionFeaturedProductsList> {
  override fun invoke(reader: ResponseReader): NavCollectionFeaturedProductsList {
    val fields = NavCollectionFeaturedProductsList.RESPONSE_FIELDS
    // All four are asserted non-null, so a response missing any of them throws
    // NullPointerException instead of yielding a partial object.
    return NavCollectionFeaturedProductsList(
      reader.readString(fields[0])!!,
      reader.readString(fields[1])!!,
      reader.readString(fields[2])!!,
      reader.readString(fields[3])!!
    )
  }
}
