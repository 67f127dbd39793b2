/*
 * Writes a MainImage to an Apollo response writer: the type name first, then the image model
 * fragment's marshaller writes its fields through the same writer.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

internal class MainImageMarshaller(
  private val image: DeliveryQuery.MainImage
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(DeliveryQuery.MainImage.RESPONSE_FIELDS[0], image.__typename)
    writer.writeFragment(image.fragments.imageModel.marshaller())
  }
}
