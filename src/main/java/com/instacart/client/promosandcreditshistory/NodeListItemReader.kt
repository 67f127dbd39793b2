/*
 * Reads one node-list entry as a nested object, with NodeReader parsing its fields, in the shape
 * of a per-item list callback.
 */
package com.instacart.client.promosandcreditshistory

import com.apollographql.apollo.api.internal.ResponseReader

object NodeListItemReader : (ResponseReader.ListItemReader) -> DigitalWalletTransactionsQuery.Node {
    override fun invoke(reader: ResponseReader.ListItemReader): DigitalWalletTransactionsQuery.Node {
        return reader.readObject(NodeReader)
    }
}
