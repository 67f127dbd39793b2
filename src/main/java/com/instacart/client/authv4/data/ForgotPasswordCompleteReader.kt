/*
 * Reads the ForgotPasswordComplete block as four required strings, taken from RESPONSE_FIELDS
 * indices 0 to 3 and passed positionally to the constructor.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.authv4.data.AuthenticateLayoutQuery.ForgotPasswordComplete.Companion.RESPONSE_FIELDS

internal object ForgotPasswordCompleteReader : Function1<ResponseReader, AuthenticateLayoutQuery.ForgotPasswordComplete> {
    /**
     * Any null string stops construction with a NullPointerException from !!.
     */
    override fun invoke(reader: ResponseReader): AuthenticateLayoutQuery.ForgotPasswordComplete = AuthenticateLayoutQuery.ForgotPasswordComplete(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readString(RESPONSE_FIELDS[1])!!,
            reader.readString(RESPONSE_FIELDS[2])!!,
            reader.readString(RESPONSE_FIELDS[3])!!
    )
}
