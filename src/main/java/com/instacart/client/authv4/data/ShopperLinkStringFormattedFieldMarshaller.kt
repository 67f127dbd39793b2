/*
 * Serializes a ShopperLinkStringFormatted in the same way as the login-action variant. It writes
 * the type name at RESPONSE_FIELDS[0], then writes the formatted-string fragment through the
 * fragment's own marshaller.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ShopperLinkStringFormattedFieldMarshaller(private val formatted: AuthenticateLayoutQuery.ShopperLinkStringFormatted) :
    ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val fields = AuthenticateLayoutQuery.ShopperLinkStringFormatted.RESPONSE_FIELDS
        writer.writeString(fields[0], formatted.__typename)
        // The fragment's fields are merged into the current object, not placed under a key of
        // their own.
        writer.writeFragment(formatted.fragments.formattedString.marshaller())
    }
}
