/*
 * Writes a DeliveryImage to an Apollo response writer: the type name first, then the image model
 * fragment's marshaller writes its fields through the same writer.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

internal class DeliveryImageMarshaller(
  private val image: DeliveryQuery.DeliveryImage
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(DeliveryQuery.DeliveryImage.RESPONSE_FIELDS[0], image.__typename)
    writer.writeFragment(image.fragments.imageModel.marshaller())
  }
}
