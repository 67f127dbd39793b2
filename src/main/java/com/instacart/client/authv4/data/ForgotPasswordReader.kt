/*
 * Parses the ForgotPassword block as five required strings followed by one nested
 * SignupNoAccountActionStringFormatted object. Fields are read by index from RESPONSE_FIELDS and
 * passed positionally to the ForgotPassword constructor.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.authv4.data.AuthenticateLayoutQuery.ForgotPassword.Companion.RESPONSE_FIELDS

internal object ForgotPasswordReader : Function1<ResponseReader, AuthenticateLayoutQuery.ForgotPassword> {
    override fun invoke(reader: ResponseReader): AuthenticateLayoutQuery.ForgotPassword =
            AuthenticateLayoutQuery.ForgotPassword(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readString(RESPONSE_FIELDS[2])!!,
                    reader.readString(RESPONSE_FIELDS[3])!!,
                    reader.readString(RESPONSE_FIELDS[4])!!,
                    reader.readObject<AuthenticateLayoutQuery.SignupNoAccountActionStringFormatted>(RESPONSE_FIELDS[5])
                    {
                        // ForgotPasswordSignupNoAccountActionStringFormattedReader parses the
                        // nested object from the sub-reader that readObject supplies. If the field
                        // is null, the trailing !! throws.
                        ForgotPasswordSignupNoAccountActionStringFormattedReader.invoke(it)
                    }!!
            )
}
