/*
 * Reads an Item from a response: first the typename, then its view section object, whose fields
 * are parsed by ItemViewSectionReader.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ItemReader : Function1<ResponseReader, OrderDeliveryNotificationData.Item> {
  override fun invoke(reader: ResponseReader): OrderDeliveryNotificationData.Item =
      reader.run {
    // Both fields are asserted non-null, so a response missing either one throws a
    // NullPointerException.
    OrderDeliveryNotificationData.Item(
      __typename = readString(OrderDeliveryNotificationData.Item.RESPONSE_FIELDS[0])!!,
      viewSection = readObject<OrderDeliveryNotificationData.OrderItemViewSection>(OrderDeliveryNotificationData.Item.RESPONSE_FIELDS[1]) { reader ->
        ItemViewSectionReader.invoke(reader)
      }!!
    )
  }
}
