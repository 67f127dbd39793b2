/*
 * Turns an Apollo ResponseReader positioned on a credit history object into a CreditHistory by
 * reading the type name and handing the nested transactions object to TransactionsReader.
 */
package com.instacart.client.promosandcreditshistory

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.promosandcreditshistory.DigitalWalletTransactionsQuery.CreditHistory

internal object CreditHistoryReader : Function1<ResponseReader, DigitalWalletTransactionsQuery.CreditHistory> {
  override fun invoke(reader: ResponseReader): DigitalWalletTransactionsQuery.CreditHistory = with(reader) {

    // A null from either read fails its !! with a NullPointerException, so no partial
    // CreditHistory is built.
    CreditHistory(
      // __typename
      readString(CreditHistory.RESPONSE_FIELDS[0])!!,
      // transactions
      readObject(CreditHistory.RESPONSE_FIELDS[1]) { reader: ResponseReader ->
        TransactionsReader.invoke(reader)
      }!!
    )
  }
}
