/*
 * Serializes a HubIllustrationsImage by writing its typename and then letting the embedded
 * ImageModel fragment marshal its own fields into the same writer.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.collectionhub.GetCollectionHubQuery.HubIllustrationsImage

class HubIllustrationsImageMarshaller(
  private val image: HubIllustrationsImage
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(HubIllustrationsImage.RESPONSE_FIELDS[0], image.__typename)
    writer.writeFragment(image.fragments.imageModel.marshaller())
  }
}
