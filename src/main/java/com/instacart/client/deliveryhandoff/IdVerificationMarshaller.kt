/*
 * Writes an IdVerification into an Apollo response writer as five string fields: __typename, then
 * the title, completed title, instructions and button text, in the order of
 * IdVerification.RESPONSE_FIELDS.
 */
package com.instacart.client.deliveryhandoff

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.deliveryhandoff.CertifiedDeliveryHandoffLayoutQuery.IdVerification

class IdVerificationMarshaller(
    val verification: IdVerification
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        // Index 0 holds __typename here, just as it does in every marshaller and reader in this
        // package.
        writer.writeString(IdVerification.RESPONSE_FIELDS[0], verification.__typename)
        writer.writeString(IdVerification.RESPONSE_FIELDS[1], verification.titleString)
        writer.writeString(IdVerification.RESPONSE_FIELDS[2], verification.completedTitleString)
        writer.writeString(IdVerification.RESPONSE_FIELDS[3], verification.instructionsString)
        writer.writeString(IdVerification.RESPONSE_FIELDS[4], verification.buttonString)
    }
}
