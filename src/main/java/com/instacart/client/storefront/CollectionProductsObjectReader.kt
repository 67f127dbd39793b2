/*
 * Builds a CollectionProducts query field from a ResponseReader by reading __typename, then the
 * CollectionProducts fragment, and wrapping that fragment in Fragments.
 */
package com.instacart.client.storefront

import com.apollographql.apollo.api.internal.ResponseReader

internal object CollectionProductsObjectReader : Function1<ResponseReader, CollectionProductsQuery.CollectionProducts> {
  override fun invoke(reader: ResponseReader): CollectionProductsQuery.CollectionProducts {
    // The !! makes a missing __typename throw NullPointerException instead of yielding null.
    val __typename: String = reader.readString(CollectionProductsQuery.CollectionProducts.RESPONSE_FIELDS[0])!!

    // The lambda delegates to CollectionProductsFragmentReader, and !! rejects a null fragment
    // result.
    val collectionProductsData = reader.readFragment(CollectionProductsQuery.CollectionProducts.Fragments.RESPONSE_FIELDS[0]) {
        CollectionProductsFragmentReader(it)
      }!!


    val fragments = CollectionProductsQuery.CollectionProducts.Fragments(collectionProductsData)
    return CollectionProductsQuery.CollectionProducts(__typename, fragments)
  }
}
