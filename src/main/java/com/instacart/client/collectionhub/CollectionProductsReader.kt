/*
 * Builds the products result from a response reader in RESPONSE_FIELDS order, using
 * CollectionReader for the nested collection and the list-item readers for ids, items and ranking
 * info. Typename and collection are required, so the !! throws if either is missing.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseReader

object CollectionProductsReader : (ResponseReader) -> CollectionProductsQuery.CollectionProducts {
    override fun invoke(reader: ResponseReader): CollectionProductsQuery.CollectionProducts {
        with(CollectionProductsQuery.CollectionProducts.Companion) {
            val rEQUIRED_0 = RESPONSE_FIELDS[0]
            val typename = reader.readString(rEQUIRED_0)!!
            val rEQUIRED_1 = RESPONSE_FIELDS[1]
            val collection = reader.readObject<CollectionProductsQuery.Collection>(rEQUIRED_1, CollectionReader)!!
            val rEQUIRED_2 = RESPONSE_FIELDS[2]
            // Each id is read by ItemIdReader as a custom ID scalar.
            val itemIds = reader.readList<String>(rEQUIRED_2, ItemIdReader)
            val rEQUIRED_3 = RESPONSE_FIELDS[3]
            val items = reader.readList<CollectionProductsQuery.Item>(rEQUIRED_3, ItemListItemReader)
            val rEQUIRED_4 = RESPONSE_FIELDS[4]
            val rankingInfo = reader.readList<CollectionProductsQuery.RankingInfo>(rEQUIRED_4, RankingInfoListItemReader)
            // itemIds and items must be present, with no null entries, or the !! throws.
            // rankingInfo may be absent and then stays null, but when it is present every entry
            // must still be non-null.
            return CollectionProductsQuery.CollectionProducts(
                    __typename = typename,
                    collection = collection,
                    itemIds = itemIds!!.map { it1 -> it1!! },
                    items = items!!.map { it1 -> it1!! },
                    rankingInfo = rankingInfo?.map { it1 -> it1!! }
            )
        }
    }
}
