/*
 * Writes each order item of a list as one object through that item's marshaller, and a null list
 * writes no items.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseWriter

object OrderDeliveryOrderItemsWriter : (List<OrderChangesQuery.OrderItem>?,
    ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<OrderChangesQuery.OrderItem>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { it ->
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
