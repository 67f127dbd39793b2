/*
 * Turns one response object into a ForgotPasswordActionStringFormatted. It reads the type name
 * first, then passes the nested formatted-string fragment to
 * ForgotPasswordActionStringFormattedFormattedStringReader, and wraps both into the query model.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.FormattedString

internal object ForgotPasswordActionStringFormattedReader :
    Function1<ResponseReader, AuthenticateLayoutQuery.ForgotPasswordActionStringFormatted> {
    override fun invoke(reader: ResponseReader):
            AuthenticateLayoutQuery.ForgotPasswordActionStringFormatted {
        // The `!!` makes a null type name throw a NullPointerException here instead of producing a
        // model without one.
        val typename = reader.readString(AuthenticateLayoutQuery.ForgotPasswordActionStringFormatted.RESPONSE_FIELDS[0])!!
        // The fragment is read from the field declared at Fragments.RESPONSE_FIELDS[0]. A null
        // result also throws, so the returned model always holds a FormattedString.
        val formattedString: FormattedString = reader.readFragment(
            AuthenticateLayoutQuery.ForgotPasswordActionStringFormatted.Fragments.RESPONSE_FIELDS[0],
            ForgotPasswordActionStringFormattedFormattedStringReader
        )!!
        val fragments = AuthenticateLayoutQuery.ForgotPasswordActionStringFormatted.Fragments(formattedString)
        return AuthenticateLayoutQuery.ForgotPasswordActionStringFormatted(typename, fragments)
    }
}
