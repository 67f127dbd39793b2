/*
 * Serializes a LoginActionStringFormatted by writing its type name and then handing the
 * formatted-string fragment to that fragment's own marshaller.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class LoginActionStringFormattedFieldMarshaller(private val formatted: AuthenticateLayoutQuery.LoginActionStringFormatted) :
    ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val fields = AuthenticateLayoutQuery.LoginActionStringFormatted.RESPONSE_FIELDS
        writer.writeString(fields[0], formatted.__typename)
        // writeFragment adds the fragment's fields to the current object rather than nesting them
        // under a separate key.
        writer.writeFragment(formatted.fragments.formattedString.marshaller())
    }
}
