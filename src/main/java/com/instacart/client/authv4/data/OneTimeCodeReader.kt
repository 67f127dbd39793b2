/*
 * Builds a OneTimeCode from six fields: four required strings, a nested
 * SubtextPhoneStringFormatted object at index 4, and a final string at index 5.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.authv4.data.AuthenticateLayoutQuery.OneTimeCode.Companion.RESPONSE_FIELDS

internal object OneTimeCodeReader : Function1<ResponseReader, AuthenticateLayoutQuery.OneTimeCode> {
    override fun invoke(reader: ResponseReader): AuthenticateLayoutQuery.OneTimeCode = AuthenticateLayoutQuery.OneTimeCode(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readString(RESPONSE_FIELDS[1])!!,
            reader.readString(RESPONSE_FIELDS[2])!!,
            reader.readString(RESPONSE_FIELDS[3])!!,
            reader.readObject<AuthenticateLayoutQuery.SubtextPhoneStringFormatted>(RESPONSE_FIELDS[4]) {
                // SubtextPhoneStringFormattedReader decodes the nested object from the sub-reader
                // that readObject provides. The !! rejects a null object, just as it does for the
                // surrounding strings.
                SubtextPhoneStringFormattedReader.invoke(it)
            }!!,
            reader.readString(RESPONSE_FIELDS[5])!!
    )
}
