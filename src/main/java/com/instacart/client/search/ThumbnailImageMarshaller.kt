/*
 * Writes a thumbnail image's typename, then hands the ImageModel fragment's marshaller to
 * writeFragment, which takes no field of its own.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ThumbnailImageMarshaller(
  val image: SearchQuery.ThumbnailImage
) : ResponseFieldMarshaller {
  override fun marshal(
    writer: ResponseWriter
  ) {
    writer.writeString(SearchQuery.ThumbnailImage.RESPONSE_FIELDS[0], image.__typename)
    writer.writeFragment(image.fragments.imageModel.marshaller())
  }
}
