/*
 * Serializes a HubIllustrationsImage1 into an Apollo ResponseWriter, writing its typename first
 * and then its ImageModel fragment.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class HubIllustrationsImage1Marshaller(
  private val image: GetCollectionHubQuery.HubIllustrationsImage1
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GetCollectionHubQuery.HubIllustrationsImage1.RESPONSE_FIELDS[0], image.__typename)
    // The fragment's own marshaller writes its fields straight onto the same writer, so no field
    // key is passed here.
    image.fragments.imageModel.marshaller().let(writer::writeFragment)
  }
}
