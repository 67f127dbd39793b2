/*
 * Builds a LoginActionStringFormatted from a response. It reads the type name first, then parses
 * the formatted-string fragment with LoginActionStringFormattedFormattedStringReader. Both are
 * wrapped into Fragments and the result model.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.FormattedString

internal object SignupLoginActionStringFormattedReader :
    Function1<ResponseReader, AuthenticateLayoutQuery.LoginActionStringFormatted> {
    override fun invoke(reader: ResponseReader): AuthenticateLayoutQuery.LoginActionStringFormatted {
        // A null type name throws a NullPointerException through `!!`, and the same happens for a
        // null fragment below.
        val typename = reader.readString(AuthenticateLayoutQuery.LoginActionStringFormatted.RESPONSE_FIELDS[0])!!
        val formattedString: FormattedString = reader.readFragment(
            AuthenticateLayoutQuery.LoginActionStringFormatted.Fragments.RESPONSE_FIELDS[0],
            LoginActionStringFormattedFormattedStringReader
        )!!
        val fragments = AuthenticateLayoutQuery.LoginActionStringFormatted.Fragments(formattedString)
        return AuthenticateLayoutQuery.LoginActionStringFormatted(typename, fragments)
    }
}
