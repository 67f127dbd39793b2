/*
 * Writes a RetailerImage back into an Apollo response: the __typename string goes under the first
 * response field, then the ImageModel fragment's marshaller writes the image fields inline.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class RetailerImageMarshaller(
  private val image: AutosuggestSearchCrossRetailer.RetailerImage,
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(AutosuggestSearchCrossRetailer.RetailerImage.RESPONSE_FIELDS[0],
        image.__typename)
    writer.writeFragment(image.fragments.imageModel.marshaller())
  }
}
