/*
 * Writes a CollectionProducts query field back out to a ResponseWriter. It writes its __typename
 * first and then the fields of its single fragment.
 */
package com.instacart.client.storefront

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class CollectionProductsMarshaller(
  private val products: CollectionProductsQuery.CollectionProducts
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(CollectionProductsQuery.CollectionProducts.RESPONSE_FIELDS[0], products.__typename)
    val fragments = products.fragments
    val collectionProducts = fragments.collectionProducts
    // The fragment's own marshaller writes its fields into this same writer, not into a nested
    // object.
    writer.writeFragment(collectionProducts.marshaller())
  }
}
