/*
 * Reads an unread shopper messages summary: its typename and a view section, which
 * ViewSection3Reader parses into an UnreadMessagesViewSection.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object UnreadShopperMessagesSummaryReader : (ResponseReader) ->
    OrderDeliveryNotificationData.UnreadShopperMessagesSummary {
  override fun invoke(reader: ResponseReader): OrderDeliveryNotificationData.UnreadShopperMessagesSummary {
    val fields = OrderDeliveryNotificationData.UnreadShopperMessagesSummary.RESPONSE_FIELDS
    // Both reads end in !!, so a response that lacks either field throws and no summary is built.
    return OrderDeliveryNotificationData.UnreadShopperMessagesSummary(
          reader.readString(fields[0])!!,
          reader.readObject<OrderDeliveryNotificationData.UnreadMessagesViewSection>(fields[1], ViewSection3Reader)!!
        )
  }
}
