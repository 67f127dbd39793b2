/*
 * Writes an UnreadShopperMessagesSummary to a response writer: the type name goes at index 0, then
 * its view section is handed to ViewSection3Marshaller at index 1.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class UnreadShopperMessagesSummaryMarshaller(
    private val summary: OrderDeliveryNotificationData.UnreadShopperMessagesSummary
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val well = OrderDeliveryNotificationData.UnreadShopperMessagesSummary.RESPONSE_FIELDS
        writer.writeString(well[0], summary.__typename)
        // viewSection is wrapped directly, with no null check.
        writer.writeObject(well[1], ViewSection3Marshaller(summary.viewSection))
    }
}
