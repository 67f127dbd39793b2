/*
 * Serializes a transactions connection into an Apollo response writer. It writes the type name,
 * the node list and the page info under the connection's first three declared response fields.
 */
package com.instacart.client.promosandcreditshistory

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class DigitalWalletTransactionsConnectionMarshaller(
        val connection: DigitalWalletTransactionsQuery.DigitalWalletTransactionsConnection
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(DigitalWalletTransactionsQuery.DigitalWalletTransactionsConnection.RESPONSE_FIELDS[0], connection.__typename)
        // NodeListWriter writes each node as a nested object. The indices 0, 1 and 2 are the same
        // ones DigitalWalletTransactionsConnectionReader reads back.
        writer.writeList(DigitalWalletTransactionsQuery.DigitalWalletTransactionsConnection.RESPONSE_FIELDS[1], connection.nodes, NodeListWriter)
        writer.writeObject(DigitalWalletTransactionsQuery.DigitalWalletTransactionsConnection.RESPONSE_FIELDS[2], connection.pageInfo.marshaller())
    }
}
