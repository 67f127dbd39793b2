/*
 * Lets a list field be read one element at a time, with OrderItemReader parsing each element as an
 * order item.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderItemListItemReader : (ResponseReader.ListItemReader) -> OrderDeliveryNotificationData.OrderItem {
  override fun invoke(reader: ResponseReader.ListItemReader): OrderDeliveryNotificationData.OrderItem = reader.readObject(OrderItemReader)
}
