/*
 * Writes one LegalAndSmsTextStringFormatted value into an Apollo response: its __typename under
 * field 0, then the FormattedString fragment's fields through that fragment's own marshaller.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.authv4.data.AuthenticateLayoutQuery.LegalAndSmsTextStringFormatted

class LegalAndSmsTextStringFormattedMarshaller(
  private val formatted: LegalAndSmsTextStringFormatted,
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(LegalAndSmsTextStringFormatted.RESPONSE_FIELDS[0], formatted.__typename)
    val fragments = formatted.fragments
    writer.writeFragment(fragments.formattedString.marshaller())
  }
}
