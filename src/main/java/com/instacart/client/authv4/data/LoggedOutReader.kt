/*
 * Reads the LoggedOut block as two required strings, taken from RESPONSE_FIELDS indices 0 and 1 in
 * constructor order.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.authv4.data.AuthenticateLayoutQuery.LoggedOut.Companion.RESPONSE_FIELDS

internal object LoggedOutReader : Function1<ResponseReader, AuthenticateLayoutQuery.LoggedOut> {
    /**
     * A null for either field throws NullPointerException through !! rather than yielding a
     * LoggedOut with missing text.
     */
    override fun invoke(reader: ResponseReader): AuthenticateLayoutQuery.LoggedOut =
            AuthenticateLayoutQuery.LoggedOut(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!
            )
}
