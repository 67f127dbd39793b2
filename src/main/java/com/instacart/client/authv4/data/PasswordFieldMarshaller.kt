/*
 * Writes a Password layout block as five strings: type name, button label, placeholder, subtext
 * and title. Each string is paired with the RESPONSE_FIELDS entry of the same index.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class PasswordFieldMarshaller(private val password: AuthenticateLayoutQuery.Password) :
    ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val fields = AuthenticateLayoutQuery.Password.RESPONSE_FIELDS
        // The index passed with each value decides its key, so swapping two indices swaps the keys
        // the values are stored under.
        writer.writeString(fields[0], password.__typename)
        writer.writeString(fields[1], password.buttonLabelString)
        writer.writeString(fields[2], password.passwordPlaceholderString)
        writer.writeString(fields[3], password.subtextString)
        writer.writeString(fields[4], password.titleString)
    }
}
