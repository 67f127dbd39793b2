package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads a ViewSection3; only the typename is required.
 */
internal object ViewSection3Reader : Function1<ResponseReader, OrderDeliveryNotificationData.ViewSection3> {
  override fun invoke(reader: ResponseReader): OrderDeliveryNotificationData.ViewSection3 = reader.run {
    OrderDeliveryNotificationData.ViewSection3(
      __typename = readString(OrderDeliveryNotificationData.ViewSection3.RESPONSE_FIELDS[0])!!,
      titleString = readString(OrderDeliveryNotificationData.ViewSection3.RESPONSE_FIELDS[1])
    )
  }
}
