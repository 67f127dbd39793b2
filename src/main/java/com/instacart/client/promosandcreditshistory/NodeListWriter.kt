/*
 * Writes a list of nodes item by item, each as a nested object built by that node's own
 * marshaller.
 */
package com.instacart.client.promosandcreditshistory

import com.apollographql.apollo.api.internal.ResponseWriter

object NodeListWriter : (List<DigitalWalletTransactionsQuery.Node>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<DigitalWalletTransactionsQuery.Node>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // For a null or empty list, this callback writes no items.
        list?.forEach { node ->
            listItemWriter.writeObject(node.marshaller())
        }
    }
}
