/*
 * Writes a MainImage as its typename string, then the ImageModel fragment's fields.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class MainImageMarshaller(public val image: OrderDeliveriesQuery.MainImage) :
    ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(OrderDeliveriesQuery.MainImage.RESPONSE_FIELDS[0], image.__typename)
    // The fragment adds no field key of its own; its marshaller writes into the current object.
    writer.writeFragment(image.fragments.imageModel.marshaller())
  }


}
