/*
 * Parses the ExistingUser block in two steps. It reads nine required strings in order, then a
 * nested ForgotPasswordActionStringFormatted1 object, whose parsing goes to
 * ExistingUserForgotPasswordActionStringFormattedReader.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.authv4.data.AuthenticateLayoutQuery.ExistingUser.Companion.RESPONSE_FIELDS

internal object ExistingUserReader : Function1<ResponseReader, AuthenticateLayoutQuery.ExistingUser> {
    /**
     * Arguments are positional, so RESPONSE_FIELDS index N must match the Nth ExistingUser
     * constructor parameter. Every value is forced non-null with !!.
     */
    override fun invoke(reader: ResponseReader): AuthenticateLayoutQuery.ExistingUser =
            AuthenticateLayoutQuery.ExistingUser(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readString(RESPONSE_FIELDS[2])!!,
                    reader.readString(RESPONSE_FIELDS[3])!!,
                    reader.readString(RESPONSE_FIELDS[4])!!,
                    reader.readString(RESPONSE_FIELDS[5])!!,
                    reader.readString(RESPONSE_FIELDS[6])!!,
                    reader.readString(RESPONSE_FIELDS[7])!!,
                    reader.readString(RESPONSE_FIELDS[8])!!,
                    reader.readObject<AuthenticateLayoutQuery.ForgotPasswordActionStringFormatted1>(RESPONSE_FIELDS[9]) {
                        // readObject hands this lambda a sub-reader scoped to the nested object.
                        // The outer !! throws if the object itself is null.
                        ExistingUserForgotPasswordActionStringFormattedReader.invoke(it)
                    }!!
            )
}
