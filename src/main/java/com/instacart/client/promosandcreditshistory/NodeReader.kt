/*
 * Builds one DigitalWalletTransactionsQuery.Node from an Apollo response reader. It reads the type
 * name and the nested view section, whose fields the ViewSection reader constructor parses.
 */
package com.instacart.client.promosandcreditshistory

import com.apollographql.apollo.api.internal.ResponseReader

object NodeReader : (ResponseReader) -> DigitalWalletTransactionsQuery.Node {
    override fun invoke(reader: ResponseReader): DigitalWalletTransactionsQuery.Node {
        return with(reader) {
            // Both fields are required, so a null from the reader for either one throws through
            // !!.
            DigitalWalletTransactionsQuery.Node(
                    __typename = readString(DigitalWalletTransactionsQuery.Node.RESPONSE_FIELDS[0])!!,
                    viewSection = readObject(DigitalWalletTransactionsQuery.Node.RESPONSE_FIELDS[1]) { reader ->
                        DigitalWalletTransactionsQuery.ViewSection(reader)
                    }!!
            )
        }
    }
}
