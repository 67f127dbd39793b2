/*
 * Writes one OrderItem in the field order OrderItemReader reads, and is applied to each list
 * element by OrderItemsListWriter.
 */
package com.instacart.client.orderissues

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderissues.OrderDeliveriesQuery.OrderItem

class OrderItemMarshaller(
  private val orderItem: OrderItem
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(field = OrderItem.RESPONSE_FIELDS[0], value = orderItem.__typename)
    // The cast holds only while entry 1 is built with forCustomType; it writes the id through the
    // ID scalar type.
    writer.writeCustom(field = OrderItem.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, value
        = orderItem.id)
    // The enum is written as its rawValue string, the same form OrderItemReader reads back through
    // OrdersOrderItemStatus.safeValueOf.
    writer.writeString(field = OrderItem.RESPONSE_FIELDS[2], value = orderItem.status.rawValue)
    writer.writeObject(OrderItem.RESPONSE_FIELDS[3],
        CurrentItemMarshaller(orderItem.currentItem))
  }
}
