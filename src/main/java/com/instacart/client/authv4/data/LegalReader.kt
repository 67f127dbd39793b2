/*
 * Parses the Legal block, whose fields differ in kind: a string, two nested formatted-text
 * objects, then another string. These match RESPONSE_FIELDS indices 0 to 3.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.authv4.data.AuthenticateLayoutQuery.Legal.Companion.RESPONSE_FIELDS

internal object LegalReader : Function1<ResponseReader, AuthenticateLayoutQuery.Legal> {
    override fun invoke(reader: ResponseReader): AuthenticateLayoutQuery.Legal = AuthenticateLayoutQuery.Legal(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readObject<AuthenticateLayoutQuery.LegalTextStringFormatted>(RESPONSE_FIELDS[1]) {
                // Each nested object is decoded by its own reader from its own sub-reader. A null
                // object at index 1 or 2 throws via !!.
                LegalTextStringFormattedReader.invoke(it)
            }!!,
            reader.readObject<AuthenticateLayoutQuery.LegalAndSmsTextStringFormatted>(RESPONSE_FIELDS[2]) {
                LegalAndSmsTextStringFormattedReader.invoke(it)
            }!!,
            reader.readString(RESPONSE_FIELDS[3])!!
    )
}
