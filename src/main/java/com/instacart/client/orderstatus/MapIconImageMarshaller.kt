/*
 * Writes a MapIconImage to an Apollo response writer: the type name first, then the image model
 * fragment's marshaller writes its fields through the same writer.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

internal class MapIconImageMarshaller(
  private val image: DeliveryQuery.MapIconImage
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(DeliveryQuery.MapIconImage.RESPONSE_FIELDS[0], image.__typename)
    writer.writeFragment(image.fragments.imageModel.marshaller())
  }
}
