/*
 * Writes DeliveryQuery.ViewLayout as its type name and a nested orderStatus object, passing the
 * nested write to the marshaller that orderStatus itself returns.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewLayoutMarshaller(
  val layout: DeliveryQuery.ViewLayout
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(DeliveryQuery.ViewLayout.RESPONSE_FIELDS[0], layout.__typename)
    writer.writeObject(DeliveryQuery.ViewLayout.RESPONSE_FIELDS[1],
        layout.orderStatus.marshaller()
      )
  }
}
