/*
 * Builds a LegalAndSmsTextStringFormatted from an Apollo response by reading __typename, then its
 * FormattedString fragment through LegalAndSmsTextStringFormattedFormattedStringReader.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.authv4.data.AuthenticateLayoutQuery.LegalAndSmsTextStringFormatted

internal object LegalAndSmsTextStringFormattedReader : Function1<ResponseReader, LegalAndSmsTextStringFormatted> {
  override fun invoke(reader: ResponseReader): LegalAndSmsTextStringFormatted {
    // Both reads use !!, so a response that lacks __typename or the fragment throws
    // NullPointerException during parsing instead of producing a partial object.
    return LegalAndSmsTextStringFormatted(
        __typename = reader.readString(LegalAndSmsTextStringFormatted.RESPONSE_FIELDS[0])!!,
        fragments = LegalAndSmsTextStringFormatted.Fragments(reader.readFragment(LegalAndSmsTextStringFormatted.Fragments.RESPONSE_FIELDS[0],
        LegalAndSmsTextStringFormattedFormattedStringReader)!!)
    )
  }
}
