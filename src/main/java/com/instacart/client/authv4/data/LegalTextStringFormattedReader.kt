/*
 * Builds a LegalTextStringFormatted from an Apollo response by reading __typename, then its
 * FormattedString fragment through LegalTextStringFormattedFormattedStringReader.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.authv4.data.AuthenticateLayoutQuery.LegalTextStringFormatted

internal object LegalTextStringFormattedReader : Function1<ResponseReader, LegalTextStringFormatted> {
  override fun invoke(reader: ResponseReader): LegalTextStringFormatted {
    // Both reads use !!, so a missing __typename or fragment throws NullPointerException instead
    // of producing a partial object.
    return LegalTextStringFormatted(
        __typename = reader.readString(LegalTextStringFormatted.RESPONSE_FIELDS[0])!!,
        fragments = LegalTextStringFormatted.Fragments(reader.readFragment(LegalTextStringFormatted.Fragments.RESPONSE_FIELDS[0],
        LegalTextStringFormattedFormattedStringReader)!!)
    )
  }
}
