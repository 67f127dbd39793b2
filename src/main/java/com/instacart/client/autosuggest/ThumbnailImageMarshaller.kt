/*
 * Writes a ThumbnailImage back out: first the __typename string, then the ImageModel fragment's
 * fields inline on the same object, mirroring ThumbnailImage.invoke.
 */
package com.instacart.client.autosuggest

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.autosuggest.CrossRetailerPopularSuggestionsQuery.ThumbnailImage

class ThumbnailImageMarshaller(
  private val thumbnailImage: ThumbnailImage
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ThumbnailImage.RESPONSE_FIELDS[0], thumbnailImage.__typename)
    thumbnailImage.fragments.imageModel.marshaller().let {
      writer.writeFragment(it)
    }
  }
}
