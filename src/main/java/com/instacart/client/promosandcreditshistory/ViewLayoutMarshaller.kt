/*
 * Writes a ViewLayout as its type name followed by its creditHistory, which creditHistory's own
 * marshaller serializes as a nested object.
 */
package com.instacart.client.promosandcreditshistory

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewLayoutMarshaller(
  val layout: DigitalWalletTransactionsQuery.ViewLayout
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(DigitalWalletTransactionsQuery.ViewLayout.RESPONSE_FIELDS[0], layout.__typename)
    writer.writeObject(DigitalWalletTransactionsQuery.ViewLayout.RESPONSE_FIELDS[1], layout.creditHistory.marshaller())
  }
}
