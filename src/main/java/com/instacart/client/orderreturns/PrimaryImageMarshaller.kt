/*
 * Writes a PrimaryImage as its typename string, followed by its ImageModel fragment through that
 * fragment's own marshaller.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class PrimaryImageMarshaller(
  private val image: GetOrderDeliveryByIdQuery.PrimaryImage,
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(GetOrderDeliveryByIdQuery.PrimaryImage.RESPONSE_FIELDS[0], image.__typename)
    // No RESPONSE_FIELDS entry is passed, because the fragment marshaller writes its own fields.
    writer.writeFragment(image.fragments.imageModel.marshaller())
  }
}
