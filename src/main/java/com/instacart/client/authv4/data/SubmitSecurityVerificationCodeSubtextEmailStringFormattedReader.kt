/*
 * Builds a SubtextEmailStringFormatted from a response reader by reading the __typename, then the
 * FormattedString fragment via SubtextEmailStringFormattedFragmentReader, and wrapping that
 * fragment in a Fragments holder.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.authv4.data.AuthenticateLayoutQuery.SubtextEmailStringFormatted
import com.instacart.client.graphql.core.fragment.FormattedString

internal object SubmitSecurityVerificationCodeSubtextEmailStringFormattedReader :
  (ResponseReader) -> AuthenticateLayoutQuery.SubtextEmailStringFormatted {
  override fun invoke(reader: ResponseReader): AuthenticateLayoutQuery.SubtextEmailStringFormatted {
    // The !! makes a missing __typename throw a NullPointerException instead of yielding a partial
    // object; the fragment read below behaves the same way.
    val __typename = reader.readString(SubtextEmailStringFormatted.RESPONSE_FIELDS[0])!!
    val formattedString = reader.readFragment<FormattedString>(SubtextEmailStringFormatted.Fragments.RESPONSE_FIELDS[0], SubtextEmailStringFormattedFragmentReader)!!
    val fragments = SubtextEmailStringFormatted.Fragments(formattedString)
    return SubtextEmailStringFormatted(
        __typename = __typename,
        fragments = fragments
    )
  }
}
