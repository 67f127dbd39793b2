/*
 * Writes a LoggedOut value back into a response writer, one string per entry of RESPONSE_FIELDS.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class LoggedOutFieldMarshaller(private val loggedOut: AuthenticateLayoutQuery.LoggedOut) :
    ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val fields = AuthenticateLayoutQuery.LoggedOut.RESPONSE_FIELDS
        // Each index must point at the field the value belongs to, so index 0 holds the type name
        // and index 1 holds the variant.
        writer.writeString(fields[0], loggedOut.__typename)
        writer.writeString(fields[1], loggedOut.activationAuthV4Variant)
    }
}
