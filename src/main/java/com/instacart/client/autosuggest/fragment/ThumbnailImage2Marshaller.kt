/*
 * Serializes a ThumbnailImage2 to a ResponseWriter. It writes __typename at RESPONSE_FIELDS[0]
 * first, then delegates the ImageModel fragment to the marshaller that fragment supplies.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ThumbnailImage2Marshaller(
  private val thumbnailImage: AutosuggestionData.ThumbnailImage2
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(AutosuggestionData.ThumbnailImage2.RESPONSE_FIELDS[0], thumbnailImage.__typename)
    thumbnailImage.fragments.apply { 
      writer.writeFragment(imageModel.marshaller())
    }
  }
}
