/*
 * Parses the Login block from twelve fields in RESPONSE_FIELDS order. Most are required strings,
 * with nested formatted-text objects at indices 5 and 11.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.authv4.data.AuthenticateLayoutQuery.Login.Companion.RESPONSE_FIELDS

internal object LoginReader : Function1<ResponseReader, AuthenticateLayoutQuery.Login> {
    /**
     * Arguments map positionally onto the Login constructor, so inserting a field means
     * renumbering every later index here.
     */
    override fun invoke(reader: ResponseReader): AuthenticateLayoutQuery.Login = AuthenticateLayoutQuery.Login(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readString(RESPONSE_FIELDS[1])!!,
            reader.readString(RESPONSE_FIELDS[2])!!,
            reader.readString(RESPONSE_FIELDS[3])!!,
            reader.readString(RESPONSE_FIELDS[4])!!,
            reader.readObject<AuthenticateLayoutQuery.ForgotPasswordActionStringFormatted>(RESPONSE_FIELDS[5]) {
                // This nested object is built by passing the sub-reader straight to the
                // ForgotPasswordActionStringFormatted constructor, not through a separate reader
                // object as elsewhere in this package.
                AuthenticateLayoutQuery.ForgotPasswordActionStringFormatted(it)
            }!!,
            reader.readString(RESPONSE_FIELDS[6])!!,
            reader.readString(RESPONSE_FIELDS[7])!!,
            reader.readString(RESPONSE_FIELDS[8])!!,
            reader.readString(RESPONSE_FIELDS[9])!!,
            reader.readString(RESPONSE_FIELDS[10])!!,
            reader.readObject<AuthenticateLayoutQuery.SignupNoAccountActionStringFormatted1>(RESPONSE_FIELDS[11]) {
                // Index 11 is likewise built directly from the sub-reader. As with every field
                // here, a null value throws via !!.
                AuthenticateLayoutQuery.SignupNoAccountActionStringFormatted1(it)
            }!!
    )
}
