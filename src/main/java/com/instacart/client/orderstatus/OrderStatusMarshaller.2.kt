/*
 * Writes a DeliveryTotalQuery.OrderStatus as its type name followed by its totals object.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class OrderStatusMarshaller(
  public val status: DeliveryTotalQuery.OrderStatus
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(DeliveryTotalQuery.OrderStatus.RESPONSE_FIELDS[0], status.__typename)
    // Totals are nullable. When they are null, writeObject receives a null marshaller and the
    // field is still written.
    writer.writeObject(DeliveryTotalQuery.OrderStatus.RESPONSE_FIELDS[1],
        status.totals?.marshaller())
  }
}
