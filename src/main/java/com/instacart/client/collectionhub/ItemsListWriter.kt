/*
 * Writes each item as a nested object through the item's own marshaller, and a null list writes
 * nothing.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseWriter

object ItemsListWriter : (List<CollectionProductsQuery.Item>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(items: List<CollectionProductsQuery.Item>?, listItemWriter: ResponseWriter.ListItemWriter) {
        items?.forEach {
            listItemWriter.writeObject(it.marshaller())
        }
    }
}
