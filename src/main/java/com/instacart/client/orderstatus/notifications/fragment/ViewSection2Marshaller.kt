/*
 * Writes an OrderItemViewSection to a response writer: its type name goes at index 0, then its
 * primary image goes at index 1 through PrimaryImageMarshaller.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSection2Marshaller(
    private val section: OrderDeliveryNotificationData.OrderItemViewSection
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val well = OrderDeliveryNotificationData.OrderItemViewSection.RESPONSE_FIELDS
        writer.writeString(well[0], section.__typename)
        // primaryImage is wrapped with no null check.
        writer.writeObject(well[1], PrimaryImageMarshaller(section.primaryImage))
    }
}
