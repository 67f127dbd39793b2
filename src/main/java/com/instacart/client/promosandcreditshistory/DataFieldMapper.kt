/*
 * Maps a response reader to the query's Data by reading the view layout and the transactions
 * connection as objects at positions 0 and 1 of Data.RESPONSE_FIELDS.
 */
package com.instacart.client.promosandcreditshistory

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataFieldMapper : ResponseFieldMapper<DigitalWalletTransactionsQuery.Data> {
    override fun map(responseReader: ResponseReader): DigitalWalletTransactionsQuery.Data {
        // Both objects are asserted non-null, so a response that lacks either one throws
        // NullPointerException instead of producing Data.
        return DigitalWalletTransactionsQuery.Data(
            viewLayout = responseReader.readObject(DigitalWalletTransactionsQuery.Data.RESPONSE_FIELDS[0]) {
                DigitalWalletTransactionsQuery.ViewLayout.invoke(it)
            }!!,
            digitalWalletTransactionsConnection = responseReader.readObject(DigitalWalletTransactionsQuery.Data.RESPONSE_FIELDS[1]) {
                DigitalWalletTransactionsQuery.DigitalWalletTransactionsConnection.invoke(it)
            }!!
        )
    }
}
