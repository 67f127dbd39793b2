/*
 * Writes the top-level products result field by field. The collection is written as a nested
 * object, and the three lists are handed to the list writers of this package, which write each
 * entry.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class CollectionProductsMarshaller(
    private val products: CollectionProductsQuery.CollectionProducts
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        with(CollectionProductsQuery.CollectionProducts.RESPONSE_FIELDS) {
            writer.writeString(get(0), products.__typename)
            writer.writeObject(get(1), products.collection.marshaller())
            // Each list writer gets the whole list and writes one entry per element.
            writer.writeList(get(2), products.itemIds, ItemIdsListWriter)
            writer.writeList(get(3), products.items, ItemsListWriter)
            writer.writeList(get(4), products.rankingInfo, RankingInfosListWriter)
        }
    }
}
