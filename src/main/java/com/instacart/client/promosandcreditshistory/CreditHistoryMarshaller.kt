/*
 * Writes a CreditHistory into an Apollo response writer: its type name under the first declared
 * response field, then its transactions as a nested object.
 */
package com.instacart.client.promosandcreditshistory

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class CreditHistoryMarshaller(
    val history: DigitalWalletTransactionsQuery.CreditHistory
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(DigitalWalletTransactionsQuery.CreditHistory.RESPONSE_FIELDS[0], history.__typename)
        // The transactions value supplies its own marshaller, which writes the nested fields
        // inside this object.
        writer.writeObject(
            DigitalWalletTransactionsQuery.CreditHistory.RESPONSE_FIELDS[1],
            history.transactions.marshaller()
        )
    }
}
