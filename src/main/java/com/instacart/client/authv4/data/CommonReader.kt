/*
 * Builds an AuthenticateLayoutQuery.Common from an Apollo ResponseReader by reading two string
 * fields by index from RESPONSE_FIELDS.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.authv4.data.AuthenticateLayoutQuery.Common.Companion.RESPONSE_FIELDS

internal object CommonReader : Function1<ResponseReader, AuthenticateLayoutQuery.Common> {
    /**
     * Both reads use !!, so a null value throws NullPointerException instead of producing a
     * Common.
     */
    override fun invoke(reader: ResponseReader): AuthenticateLayoutQuery.Common =
            AuthenticateLayoutQuery.Common(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!
            )
}
