/*
 * Reads an order item from a response reader: its typename, an id read as a String custom type,
 * and a nested item that ItemReader parses.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderItemReader : (ResponseReader) -> OrderDeliveryNotificationData.OrderItem {
  override fun invoke(reader: ResponseReader): OrderDeliveryNotificationData.OrderItem {
    val fields = OrderDeliveryNotificationData.OrderItem.RESPONSE_FIELDS
    // All three fields are required, so a null in any of them throws at its !!.
    return OrderDeliveryNotificationData.OrderItem(
          reader.readString(fields[0])!!,
          reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
          reader.readObject<OrderDeliveryNotificationData.Item>(fields[2], ItemReader)!!
        )
  }
}
