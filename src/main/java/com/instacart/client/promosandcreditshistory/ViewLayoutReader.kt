/*
 * Builds a ViewLayout from an Apollo response reader. It reads the type name and then the credit
 * history object, which the CreditHistory reader constructor parses from its nested reader.
 */
package com.instacart.client.promosandcreditshistory

import com.apollographql.apollo.api.internal.ResponseReader

object ViewLayoutReader : (ResponseReader) -> DigitalWalletTransactionsQuery.ViewLayout {
  override fun invoke(reader: ResponseReader): DigitalWalletTransactionsQuery.ViewLayout {
    return with(reader) {
      // A missing credit history throws through !!, so every built layout carries one.
      DigitalWalletTransactionsQuery.ViewLayout(
        __typename = readString(DigitalWalletTransactionsQuery.ViewLayout.RESPONSE_FIELDS[0])!!,
        creditHistory = readObject(DigitalWalletTransactionsQuery.ViewLayout.RESPONSE_FIELDS[1]) { reader ->
          DigitalWalletTransactionsQuery.CreditHistory(reader)
        }!!
      )
    }
  }
}
