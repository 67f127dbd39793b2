/*
 * Parses the query's root response by reading the required collectionProducts object and wrapping
 * it in CollectionProductsQuery.Data.
 */
package com.instacart.client.storefront

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataFieldMapper : ResponseFieldMapper<CollectionProductsQuery.Data> {
  override fun map(responseReader: ResponseReader): CollectionProductsQuery.Data {
    // The lambda hands the nested object's reader to CollectionProductsObjectReader, and !! turns
    // a null object into a NullPointerException.
    val collectionProducts = responseReader.readObject<CollectionProductsQuery.CollectionProducts>(CollectionProductsQuery.Data.RESPONSE_FIELDS[0]) {
        CollectionProductsObjectReader(it)
      }!!

    return CollectionProductsQuery.Data(collectionProducts)
  }
}
