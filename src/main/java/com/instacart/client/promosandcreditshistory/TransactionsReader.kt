/*
 * Builds a Transactions value from an Apollo response reader by reading five fields by index: the
 * type name, a required string, the nested no-history formatted content, another required string
 * and an optional view tracking event.
 */
package com.instacart.client.promosandcreditshistory

import com.apollographql.apollo.api.internal.ResponseReader

object TransactionsReader : (ResponseReader) -> DigitalWalletTransactionsQuery.Transactions {
  override fun invoke(reader: ResponseReader): DigitalWalletTransactionsQuery.Transactions {
    return with(reader) {
      // The two unnamed strings bind by position, so they must stay in their places relative to
      // the constructor. Only the tracking event may be null, and every other missing field throws
      // through !!.
      DigitalWalletTransactionsQuery.Transactions(
        __typename = readString(DigitalWalletTransactionsQuery.Transactions.RESPONSE_FIELDS[0])!!,
        readString(DigitalWalletTransactionsQuery.Transactions.RESPONSE_FIELDS[1])!!,
        noCreditHistoryContentStringFormatted = readObject(DigitalWalletTransactionsQuery.Transactions.RESPONSE_FIELDS[2]) { reader ->
          DigitalWalletTransactionsQuery.NoCreditHistoryContentStringFormatted(reader)
        }!!,
        readString(DigitalWalletTransactionsQuery.Transactions.RESPONSE_FIELDS[3])!!,
        viewTrackingEvent = readObject(DigitalWalletTransactionsQuery.Transactions.RESPONSE_FIELDS[4]) { reader ->
          DigitalWalletTransactionsQuery.ViewTrackingEvent(reader)
        }
      )
    }
  }
}
