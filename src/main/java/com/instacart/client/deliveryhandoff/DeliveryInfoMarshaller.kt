/*
 * Writes a DeliveryInfo into an Apollo response writer as three strings: __typename, title and
 * content. Each is keyed by the descriptor at the same index in DeliveryInfo.RESPONSE_FIELDS.
 */
package com.instacart.client.deliveryhandoff

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.deliveryhandoff.CertifiedDeliveryHandoffLayoutQuery.DeliveryInfo

class DeliveryInfoMarshaller(
    val info: DeliveryInfo
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(DeliveryInfo.RESPONSE_FIELDS[0], info.__typename)
        writer.writeString(DeliveryInfo.RESPONSE_FIELDS[1], info.titleString)
        writer.writeString(DeliveryInfo.RESPONSE_FIELDS[2], info.contentString)
    }
}
