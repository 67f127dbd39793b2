/*
 * Builds the query's Data from a response reader. It reads two object fields in the order given by
 * RESPONSE_FIELDS, and hands each nested reader to the matching type's constructor to build that
 * part.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class CollectionProductsResponseFieldMapper : ResponseFieldMapper<CollectionProductsQuery.Data> {
  override fun map(responseReader: ResponseReader): CollectionProductsQuery.Data {
    // The !! throws a NullPointerException if either field comes back null, so Data is never built
    // with a missing collectionProducts or viewLayout.
    val collectionProducts = responseReader.readObject<CollectionProductsQuery.CollectionProducts>(CollectionProductsQuery.Data.RESPONSE_FIELDS[0]) { reader ->
      CollectionProductsQuery.CollectionProducts(reader)
    }!!
    val viewLayout = responseReader.readObject<CollectionProductsQuery.ViewLayout>(CollectionProductsQuery.Data.RESPONSE_FIELDS[1]) { reader ->
      CollectionProductsQuery.ViewLayout(reader)
    }!!
    return CollectionProductsQuery.Data(
      collectionProducts = collectionProducts,
      viewLayout = viewLayout
    )
  }
}
