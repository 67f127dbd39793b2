/*
 * Writes a Transactions object field by field: the type name, the no-history title, the no-history
 * formatted content as a nested object, the title, and an optional view tracking event.
 */
package com.instacart.client.promosandcreditshistory

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class TransactionsMarshaller(
  val transactions: DigitalWalletTransactionsQuery.Transactions
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(DigitalWalletTransactionsQuery.Transactions.RESPONSE_FIELDS[0], transactions.__typename)
    writer.writeString(DigitalWalletTransactionsQuery.Transactions.RESPONSE_FIELDS[1], transactions.noCreditHistoryTitleString)
    writer.writeObject(DigitalWalletTransactionsQuery.Transactions.RESPONSE_FIELDS[2], transactions.noCreditHistoryContentStringFormatted.marshaller())
    writer.writeString(DigitalWalletTransactionsQuery.Transactions.RESPONSE_FIELDS[3], transactions.titleString)
    // When viewTrackingEvent is null, the safe call passes a null marshaller to writeObject,
    // whereas the content object at index 2 is always written.
    writer.writeObject(DigitalWalletTransactionsQuery.Transactions.RESPONSE_FIELDS[4], transactions.viewTrackingEvent?.marshaller())
  }
}
