/*
 * Reads one element of an order item list as an object and hands its fields to OrderItemReader.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderItemsListReader : Function1<ResponseReader.ListItemReader,
    GetOrderDeliveryByIdQuery.OrderItem> {
  override fun invoke(reader: ResponseReader.ListItemReader): GetOrderDeliveryByIdQuery.OrderItem = reader.readObject {
    OrderItemReader.invoke(it)
  }
}
