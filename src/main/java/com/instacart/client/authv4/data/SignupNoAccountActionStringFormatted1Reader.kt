/*
 * Parses a SignupNoAccountActionStringFormatted1 object. It reads the type name, then reads the
 * formatted-string fragment through SignupNoAccountActionStringFormatted1FragmentReader, and wraps
 * the fragment in Fragments before building the result.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.FormattedString

internal object SignupNoAccountActionStringFormatted1Reader :
    Function1<ResponseReader, AuthenticateLayoutQuery.SignupNoAccountActionStringFormatted1> {
    override fun invoke(reader: ResponseReader):
            AuthenticateLayoutQuery.SignupNoAccountActionStringFormatted1 {
        // The `!!` here and after readFragment turn a null type name or a null fragment into a
        // NullPointerException rather than a half-built object.
        val typename = reader.readString(AuthenticateLayoutQuery.SignupNoAccountActionStringFormatted1.RESPONSE_FIELDS[0])!!
        val formattedString: FormattedString = reader.readFragment(
            AuthenticateLayoutQuery.SignupNoAccountActionStringFormatted1.Fragments.RESPONSE_FIELDS[0],
            SignupNoAccountActionStringFormatted1FragmentReader
        )!!
        val fragments = AuthenticateLayoutQuery.SignupNoAccountActionStringFormatted1.Fragments(formattedString)
        return AuthenticateLayoutQuery.SignupNoAccountActionStringFormatted1(typename, fragments)
    }
}
