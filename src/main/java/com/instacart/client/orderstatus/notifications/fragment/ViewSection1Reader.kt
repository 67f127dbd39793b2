/*
 * Reads an order view section by position from RESPONSE_FIELDS. The nested order changes and
 * notification objects are passed to their own readers, and the last field is read as an
 * ICGraphQLMapWrapper custom type.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper

internal object ViewSection1Reader : (ResponseReader) -> OrderDeliveryNotificationData.OrderViewSection {
  override fun invoke(reader: ResponseReader): OrderDeliveryNotificationData.OrderViewSection {
    val fields = OrderDeliveryNotificationData.OrderViewSection.RESPONSE_FIELDS
    // The order changes and notification objects are optional and stay null when absent. The four
    // strings and the map wrapper field are required and throw at !! when missing.
    return OrderDeliveryNotificationData.OrderViewSection(
          reader.readString(fields[0])!!,
          reader.readString(fields[1])!!,
          reader.readObject<OrderDeliveryNotificationData.OrderChanges>(fields[2], OrderChangesReader),
          reader.readObject<OrderDeliveryNotificationData.Notification>(fields[3], NotificationReader),
          reader.readString(fields[4])!!,
          reader.readString(fields[5])!!,
          reader.readCustomType<ICGraphQLMapWrapper>(fields[6] as ResponseField.CustomTypeField)!!
        )
  }
}
