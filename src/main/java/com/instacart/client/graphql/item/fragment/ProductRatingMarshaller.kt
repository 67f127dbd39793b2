/*
 * Writes an ItemData.ProductRating in the RESPONSE_FIELDS order that ProductRatingReader reads:
 * __typename, amount, value, then the nested view section through its own marshaller.
 */
package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ProductRatingMarshaller(private val productRating: ItemData.ProductRating) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ItemData.ProductRating.RESPONSE_FIELDS[0], productRating.__typename)
    writer.writeInt(ItemData.ProductRating.RESPONSE_FIELDS[1], productRating.amount)
    // value may be null here, because the reader does not require it.
    writer.writeInt(ItemData.ProductRating.RESPONSE_FIELDS[2], productRating.value)
    writer.writeObject(ItemData.ProductRating.RESPONSE_FIELDS[3], productRating.viewSection.marshaller())
  }
}
