/*
 * Writes an UnreadMessagesViewSection as two strings, its type name and its message count string,
 * at RESPONSE_FIELDS indexes 0 and 1. UnreadShopperMessagesSummaryMarshaller uses this marshaller
 * for its nested section.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSection3Marshaller(
    private val section: OrderDeliveryNotificationData.UnreadMessagesViewSection
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val well = OrderDeliveryNotificationData.UnreadMessagesViewSection.RESPONSE_FIELDS
        writer.writeString(well[0], section.__typename)
        writer.writeString(well[1], section.messageCountString)
    }
}
