/*
 * Serializes a ThumbnailImage to a ResponseWriter, reversing ViewSectionThumbnailImageReader. It
 * writes __typename at RESPONSE_FIELDS[0], then hands the ImageModel fragment to its own
 * marshaller.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ThumbnailImageMarshaller(
  private val thumbnailImage: AutosuggestionData.ThumbnailImage
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(AutosuggestionData.ThumbnailImage.RESPONSE_FIELDS[0], thumbnailImage.__typename)
    thumbnailImage.fragments.apply { 
      writer.writeFragment(imageModel.marshaller())
    }
  }
}
