/*
 * Reads a NoCreditHistoryContentStringFormatted by taking the type name string, then parsing a
 * formattedString fragment with FormattedStringReader and wrapping it in Fragments.
 */
package com.instacart.client.promosandcreditshistory

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.promosandcreditshistory.DigitalWalletTransactionsQuery.NoCreditHistoryContentStringFormatted
import com.instacart.client.promosandcreditshistory.DigitalWalletTransactionsQuery.NoCreditHistoryContentStringFormatted.Fragments

internal object NoCreditHistoryContentStringFormattedReader : Function1<ResponseReader, DigitalWalletTransactionsQuery.NoCreditHistoryContentStringFormatted> {
  override fun invoke(reader: ResponseReader): DigitalWalletTransactionsQuery.NoCreditHistoryContentStringFormatted = with(reader) {

    // The fragment is looked up through Fragments.RESPONSE_FIELDS rather than the outer
    // RESPONSE_FIELDS, and a null fragment fails the !! with a NullPointerException.
    NoCreditHistoryContentStringFormatted(
      // __typename
      readString(NoCreditHistoryContentStringFormatted.RESPONSE_FIELDS[0])!!,
      Fragments(
        // formattedString
        readFragment(Fragments.RESPONSE_FIELDS[0]) { reader ->
          FormattedStringReader.invoke(reader)
        }!!
      )
    )
  }
}
