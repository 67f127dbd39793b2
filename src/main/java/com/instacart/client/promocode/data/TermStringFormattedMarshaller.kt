/*
 * Writes a TermStringFormatted to a ResponseWriter: its __typename under the first response field,
 * then its FormattedString fragment through the fragment's own marshaller.
 */
package com.instacart.client.promocode.data

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.promocode.data.AvailablePromotionsServiceQuery.TermStringFormatted

class TermStringFormattedMarshaller(
    val formatted: TermStringFormatted
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(TermStringFormatted.RESPONSE_FIELDS[0], formatted.__typename)
    val fragments = formatted.fragments
    // This matches the order in which ViewSection1TermStringFormattedReader reads it back.
    writer.writeFragment(fragments.formattedString.marshaller())
  }
}
