/*
 * Writes a Signature into an Apollo response writer as five string fields: __typename, title,
 * instructions, placeholder text and expandedTrackingEventName. Each sits at its index in
 * Signature.RESPONSE_FIELDS.
 */
package com.instacart.client.deliveryhandoff

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.deliveryhandoff.CertifiedDeliveryHandoffLayoutQuery.Signature

class SignatureMarshaller(
    val signature: Signature
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(Signature.RESPONSE_FIELDS[0], signature.__typename)
        writer.writeString(Signature.RESPONSE_FIELDS[1], signature.titleString)
        writer.writeString(Signature.RESPONSE_FIELDS[2], signature.instructionsString)
        writer.writeString(Signature.RESPONSE_FIELDS[3], signature.placeholderString)
        writer.writeString(Signature.RESPONSE_FIELDS[4], signature.expandedTrackingEventName)
    }
}
