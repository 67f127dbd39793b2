/*
 * Builds a DigitalWalletTransactionsConnection from an Apollo response reader. It reads the type
 * name, the node list and the page info from the same three field indices the connection
 * marshaller writes, and NodeReader and PageInfoReader parse the nested objects.
 */
package com.instacart.client.promosandcreditshistory

import com.apollographql.apollo.api.internal.ResponseReader

object DigitalWalletTransactionsConnectionReader :
        (ResponseReader) -> DigitalWalletTransactionsQuery.DigitalWalletTransactionsConnection {
    override fun invoke(reader: ResponseReader): DigitalWalletTransactionsQuery.DigitalWalletTransactionsConnection {
        return with(reader) {
            // Every field is required. A missing type name, list, list entry or page info throws
            // NullPointerException through !!, so one null node fails the whole connection instead
            // of being dropped.
            DigitalWalletTransactionsQuery.DigitalWalletTransactionsConnection(
                    __typename = readString(DigitalWalletTransactionsQuery.DigitalWalletTransactionsConnection.RESPONSE_FIELDS[0])!!,
                    nodes = readList(DigitalWalletTransactionsQuery.DigitalWalletTransactionsConnection.RESPONSE_FIELDS[1]) { reader ->
                        reader.readObject(NodeReader)
                    }!!.map { it!! },
                    pageInfo = readObject(DigitalWalletTransactionsQuery.DigitalWalletTransactionsConnection.RESPONSE_FIELDS[2], PageInfoReader)!!
            )
        }
    }
}
