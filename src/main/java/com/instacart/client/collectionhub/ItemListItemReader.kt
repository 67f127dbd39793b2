/*
 * Reads one list entry as a nested object and decodes it with ItemReader.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseReader

object ItemListItemReader : (ResponseReader.ListItemReader) -> CollectionProductsQuery.Item {
    override fun invoke(reader: ResponseReader.ListItemReader) = reader.readObject(ItemReader)
}
