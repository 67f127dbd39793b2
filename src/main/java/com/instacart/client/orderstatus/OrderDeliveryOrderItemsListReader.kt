/*
 * Adapts OrderDeliveryOrderItemReader for one element of a response list.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

object OrderDeliveryOrderItemsListReader : Function1<ResponseReader.ListItemReader, DeliveryQuery.OrderItem> {
  override fun invoke(reader: ResponseReader.ListItemReader): DeliveryQuery.OrderItem {
    // Each list item is read as an object, whose fields are then parsed by the single-item reader.
    return reader.readObject(OrderDeliveryOrderItemReader)
  }
}
