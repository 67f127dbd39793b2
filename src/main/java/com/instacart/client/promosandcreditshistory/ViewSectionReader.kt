/*
 * Reads a ViewSection in seven steps matching RESPONSE_FIELDS 0 to 6: the type name, two strings,
 * a logo image via LogoImageReader, the price and subtitle formatted strings via their companion
 * invoke functions, and a final string.
 */
package com.instacart.client.promosandcreditshistory

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.promosandcreditshistory.DigitalWalletTransactionsQuery.ViewSection

internal object ViewSectionReader : Function1<ResponseReader, DigitalWalletTransactionsQuery.ViewSection> {
  override fun invoke(reader: ResponseReader): DigitalWalletTransactionsQuery.ViewSection = with(reader) {

    // Every field is required, so any null read throws a NullPointerException at its !! and aborts
    // construction of the whole section.
    ViewSection(
      // __typename
      readString(ViewSection.RESPONSE_FIELDS[0])!!,
      readString(ViewSection.RESPONSE_FIELDS[1])!!,
      readString(ViewSection.RESPONSE_FIELDS[2])!!,
      // logoImage
      readObject(ViewSection.RESPONSE_FIELDS[3]) { reader ->
        LogoImageReader.invoke(reader)
      }!!,
      // priceStringFormatted
      readObject(ViewSection.RESPONSE_FIELDS[4]) { reader ->
        DigitalWalletTransactionsQuery.PriceStringFormatted.invoke(reader)
      }!!,
      // subtitleStringFormatted
      readObject(ViewSection.RESPONSE_FIELDS[5]) { reader ->
        DigitalWalletTransactionsQuery.SubtitleStringFormatted.invoke(reader)
      }!!,
      readString(ViewSection.RESPONSE_FIELDS[6])!!
    )
  }
}
