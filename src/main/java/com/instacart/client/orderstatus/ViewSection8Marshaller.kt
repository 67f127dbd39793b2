/*
 * Writes a DeliveryQuery.ViewSection8: its typename, then its optional order status through
 * OrderStatus1Marshaller.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSection8Marshaller(
    private val section: DeliveryQuery.ViewSection8
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(DeliveryQuery.ViewSection8.RESPONSE_FIELDS[0], section.__typename)
    // A null orderStatus gives null from ?.let, and that null goes straight to writeObject.
    writer.writeObject(DeliveryQuery.ViewSection8.RESPONSE_FIELDS[1], section.orderStatus?.let { OrderStatus1Marshaller(it) })
  }
}
