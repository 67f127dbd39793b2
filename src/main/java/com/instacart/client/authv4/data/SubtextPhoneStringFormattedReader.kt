/*
 * Reads a SubtextPhoneStringFormatted from a response in two steps, the type name and then the
 * formatted-string fragment, and assembles them into the query model. It follows the same pattern
 * as the other formatted-string readers in this package.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.FormattedString

internal object SubtextPhoneStringFormattedReader :
    Function1<ResponseReader, AuthenticateLayoutQuery.SubtextPhoneStringFormatted> {
    override fun invoke(reader: ResponseReader):
            AuthenticateLayoutQuery.SubtextPhoneStringFormatted {
        // A null type name throws a NullPointerException through `!!`.
        val typename = reader.readString(AuthenticateLayoutQuery.SubtextPhoneStringFormatted.RESPONSE_FIELDS[0])!!
        // The fragment is parsed by SubtextPhoneStringFormattedFragmentReader and must not be null, or
        // reading fails.
        val formattedString: FormattedString = reader.readFragment(
            AuthenticateLayoutQuery.SubtextPhoneStringFormatted.Fragments.RESPONSE_FIELDS[0],
            SubtextPhoneStringFormattedFragmentReader
        )!!
        // The parsed fragment is stored inside Fragments, which the model takes as its second
        // constructor argument after the type name.
        val fragments = AuthenticateLayoutQuery.SubtextPhoneStringFormatted.Fragments(formattedString)
        return AuthenticateLayoutQuery.SubtextPhoneStringFormatted(typename, fragments)
    }
}
