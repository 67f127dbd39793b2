/*
 * Writes the orderItems list for OrderDelivery.marshaller by emitting each item, in order, as an
 * object through OrderItemMarshaller; a null list writes no elements.
 */
package com.instacart.client.orderissues

import com.apollographql.apollo.api.internal.ResponseWriter

internal object OrderItemsListWriter : (List<OrderDeliveriesQuery.OrderItem>?,
    ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(items: List<OrderDeliveriesQuery.OrderItem>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    items?.forEach { it ->
      listItemWriter.writeObject(OrderItemMarshaller(it))
    }
  }
}
