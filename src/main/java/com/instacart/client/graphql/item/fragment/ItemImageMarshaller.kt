/*
 * Writes an ItemData.ItemImage: first its __typename under RESPONSE_FIELDS[0], then the fields of
 * its ImageModel fragment.
 */
package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ItemImageMarshaller(private val itemImage: ItemData.ItemImage) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ItemData.ItemImage.RESPONSE_FIELDS[0], itemImage.__typename)
    itemImage.fragments.run {
      // writeFragment takes no field key, so the fragment's fields are written into this same
      // object.
      writer.writeFragment(imageModel.marshaller())
    }
  }
}
