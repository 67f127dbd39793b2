/*
 * Reads one element of the orderItems list by opening it as an object and passing that object to
 * OrderItemReader; DataOrderDeliveryReader hands it to readList.
 */
package com.instacart.client.orderissues

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderissues.OrderDeliveriesQuery.OrderItem

internal object OrderItemListItemReader : (ResponseReader.ListItemReader) -> OrderItem {
  override fun invoke(reader: ResponseReader.ListItemReader): OrderItem = reader.readObject { reader ->
    OrderItemReader.invoke(reader)
  }
}
