/*
 * Writes an Item to a ResponseWriter: first its __typename, then its viewSection as a nested
 * object. The writer for that object receives the section's __typename and a
 * PrimaryImageMarshaller for its primaryImage.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ItemMarshaller(
    val item: OrderDeliveryNotificationData.Item
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(OrderDeliveryNotificationData.Item.RESPONSE_FIELDS.get(0), item.__typename)
        // The nested object uses OrderItemViewSection's own RESPONSE_FIELDS, at the same indexes
        // ItemViewSectionReader reads back.
        writer.writeObject(OrderDeliveryNotificationData.Item.RESPONSE_FIELDS.get(1), ResponseFieldMarshaller { sectionWriter ->
            val section = item.viewSection
            sectionWriter.writeString(OrderDeliveryNotificationData.OrderItemViewSection.RESPONSE_FIELDS[0], section.__typename)
            sectionWriter.writeObject(OrderDeliveryNotificationData.OrderItemViewSection.RESPONSE_FIELDS[1], PrimaryImageMarshaller(section.primaryImage))
        })
    }
}
