/*
 * Writes a PrimaryImage's __typename, then its ImageModel fragment through that fragment's
 * marshaller. ViewSectionMarshaller creates one for every view section, since primaryImage is
 * required.
 */
package com.instacart.client.replacements.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class PrimaryImageMarshaller(
  val primaryImage: Item.PrimaryImage
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(Item.PrimaryImage.RESPONSE_FIELDS[0], primaryImage.__typename)
    writer.writeFragment(primaryImage.fragments.imageModel.marshaller())
  }
}
