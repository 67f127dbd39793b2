/*
 * Writes a PriceStringFormatted by writing the type name string first and then the embedded
 * formattedString fragment through that fragment's own marshaller.
 */
package com.instacart.client.promosandcreditshistory

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class PriceStringFormattedMarshaller(
  val formatted: DigitalWalletTransactionsQuery.PriceStringFormatted
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(DigitalWalletTransactionsQuery.PriceStringFormatted.RESPONSE_FIELDS[0], formatted.__typename)
    // The fragment is written with writeFragment, which takes no field key, rather than as a
    // nested object under a field.
    formatted.fragments.formattedString.marshaller().let { writer.writeFragment(it) }
  }
}
