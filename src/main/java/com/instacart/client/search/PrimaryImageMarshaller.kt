/*
 * Writes a PrimaryImage as its typename, then the fields of its ImageModel fragment, which the
 * fragment writes through its own marshaller.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class PrimaryImageMarshaller(private val image: SearchQuery.PrimaryImage) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(SearchQuery.PrimaryImage.RESPONSE_FIELDS[0],image.__typename)
      writer.writeFragment(image.fragments.imageModel.marshaller())
  }
}
