/*
 * Writes a DeliveryTotalQuery.OrderDelivery in the same three-field order that
 * DataOrderDeliveryReader reads.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class OrderDeliveryMarshaller(
  public val delivery: DeliveryTotalQuery.OrderDelivery
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(DeliveryTotalQuery.OrderDelivery.RESPONSE_FIELDS[0], delivery.__typename)
    // Amounts get a new AmountsMarshaller here, while the view section on the next call supplies
    // its own marshaller.
    writer.writeObject(DeliveryTotalQuery.OrderDelivery.RESPONSE_FIELDS[1],
        AmountsMarshaller(delivery.amounts))
    writer.writeObject(DeliveryTotalQuery.OrderDelivery.RESPONSE_FIELDS[2],
        delivery.viewSection.marshaller())
  }
}
