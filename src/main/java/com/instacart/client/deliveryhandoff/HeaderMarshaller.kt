/*
 * Writes a Header into an Apollo response writer as three string fields: __typename, title and
 * step text. Each property is paired with the descriptor at the matching index of
 * Header.RESPONSE_FIELDS.
 */
package com.instacart.client.deliveryhandoff

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.deliveryhandoff.CertifiedDeliveryHandoffLayoutQuery.Header

class HeaderMarshaller(
    val header: Header
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(Header.RESPONSE_FIELDS[0], header.__typename)
        writer.writeString(Header.RESPONSE_FIELDS[1], header.titleString)
        writer.writeString(Header.RESPONSE_FIELDS[2], header.stepString)
    }
}
