/*
 * Serializes a OneTimeCode layout block. The type name, the code placeholder, the two resend
 * strings and the title go through writeString, while the subtext-phone formatted string is
 * delegated to its own marshaller.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class OneTimeCodeFieldMarshaller(private val code: AuthenticateLayoutQuery.OneTimeCode) :
    ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val fields = AuthenticateLayoutQuery.OneTimeCode.RESPONSE_FIELDS
        writer.writeString(fields[0], code.__typename)
        writer.writeString(fields[1], code.codePlaceholderString)
        writer.writeString(fields[2], code.resendCodeString)
        writer.writeString(fields[3], code.resendCodeButtonLabelString)
        // The subtext sits at index 4, between the resend strings and the title, matching its
        // position in RESPONSE_FIELDS.
        writer.writeObject(fields[4], code.subtextPhoneStringFormatted.marshaller())
        writer.writeString(fields[5], code.titleString)
    }
}
