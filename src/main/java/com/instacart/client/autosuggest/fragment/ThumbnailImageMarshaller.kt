/*
 * Writes a ThumbnailImage back to the response: its __typename, then the nested ImageModel
 * fragment through that fragment's own marshaller.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.autosuggest.fragment.AutosuggestSearchCrossRetailer.ThumbnailImage

public class ThumbnailImageMarshaller(
  val image: ThumbnailImage,
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(ThumbnailImage.RESPONSE_FIELDS[0], image.__typename)
    // imageModel is non-nullable, so this fragment is always written.
    writer.writeFragment(image.fragments.imageModel.marshaller())
  }
}
