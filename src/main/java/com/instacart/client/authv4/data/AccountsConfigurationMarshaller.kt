/*
 * Writes an AccountsConfiguration out through an Apollo ResponseWriter. Each property goes to the
 * RESPONSE_FIELDS entry at a fixed index.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.authv4.data.AuthenticateLayoutQuery.AccountsConfiguration.Companion.RESPONSE_FIELDS

class AccountsConfigurationMarshaller(private val configuration: AuthenticateLayoutQuery.AccountsConfiguration) :
        ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        // Slot 0 must be __typename and slot 1 siteLogoImageUrl, matching RESPONSE_FIELDS order.
        writer.writeString(RESPONSE_FIELDS[0], configuration.__typename)
        writer.writeString(RESPONSE_FIELDS[1], configuration.siteLogoImageUrl)
    }
}
