/*
 * Reads one element of the order item list as an object and hands its fields to OrderItemReader;
 * the element itself may be null.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseReader

object OrderItemsListItemReader : (ResponseReader.ListItemReader) -> OrderChangesQuery.OrderItem?
    {
  override fun invoke(reader: ResponseReader.ListItemReader): OrderChangesQuery.OrderItem? =
      reader.readObject<OrderChangesQuery.OrderItem> {
    reader -> OrderItemReader.invoke(reader)
  }
}
