/*
 * Reads an UnreadMessagesViewSection from a response, taking its typename and its message count
 * string.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ViewSection3Reader : Function1<ResponseReader, OrderDeliveryNotificationData.UnreadMessagesViewSection> {
  override fun invoke(reader: ResponseReader): OrderDeliveryNotificationData.UnreadMessagesViewSection = reader.run {
    OrderDeliveryNotificationData.UnreadMessagesViewSection(
      __typename = readString(OrderDeliveryNotificationData.UnreadMessagesViewSection.RESPONSE_FIELDS[0])!!,
      messageCountString = readString(OrderDeliveryNotificationData.UnreadMessagesViewSection.RESPONSE_FIELDS[1])
    )
  }
}
