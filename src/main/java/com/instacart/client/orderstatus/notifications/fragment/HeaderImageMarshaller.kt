/*
 * Writes a HeaderImage back to an Apollo ResponseWriter as three strings, __typename, url and
 * resizedUrl, each under its RESPONSE_FIELDS entry by index.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class HeaderImageMarshaller(
    val headerImage: OrderDeliveryNotificationData.HeaderImage
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        // Indexes 0 to 2 must match the order in which HeaderImageReader reads the same fields.
        writer.writeString(OrderDeliveryNotificationData.HeaderImage.RESPONSE_FIELDS.get(0), headerImage.__typename)
        writer.writeString(OrderDeliveryNotificationData.HeaderImage.RESPONSE_FIELDS.get(1), headerImage.url)
        writer.writeString(OrderDeliveryNotificationData.HeaderImage.RESPONSE_FIELDS.get(2), headerImage.resizedUrl)
    }
}
