/*
 * Writes a MainImage's __typename, then passes its ImageModel to writeFragment through that
 * fragment's own marshaller. ViewSectionMarshaller creates this only for a non-null mainImage.
 */
package com.instacart.client.replacements.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class MainImageMarshaller(
  val mainImage: Item.MainImage
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(Item.MainImage.RESPONSE_FIELDS[0], mainImage.__typename)
    writer.writeFragment(mainImage.fragments.imageModel.marshaller())
  }
}
