/*
 * Writes an IconImage to a ResponseWriter: first its __typename string, then its ImageModel
 * fragment through the marshaller that the fragment provides.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class IconImageMarshaller(
    val iconImage: OrderDeliveryNotificationData.IconImage
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(OrderDeliveryNotificationData.IconImage.RESPONSE_FIELDS.get(0), iconImage.__typename)
        // The fragment is written without a field entry of its own.
        writer.writeFragment(iconImage.fragments.imageModel.marshaller())
    }
}
