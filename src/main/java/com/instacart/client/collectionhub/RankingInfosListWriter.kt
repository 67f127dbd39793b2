/*
 * Writes each ranking info as a nested object through its own marshaller.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseWriter

object RankingInfosListWriter : (List<CollectionProductsQuery.RankingInfo>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(items: List<CollectionProductsQuery.RankingInfo>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list skips the loop, so no entries are written.
        items?.forEach {
            listItemWriter.writeObject(it.marshaller())
        }
    }
}
