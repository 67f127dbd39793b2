/*
 * Builds an item from its typename plus the ItemData fragment. The fragment fields are read from
 * the same reader as the typename, and ItemDataReader does the decoding.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.item.fragment.ItemData

object ItemReader : (ResponseReader) -> CollectionProductsQuery.Item {
    override fun invoke(reader: ResponseReader): CollectionProductsQuery.Item {
        with(CollectionProductsQuery.Item.Companion) {
            val rEQUIRED_0 = RESPONSE_FIELDS[0]
            // The typename is required, and the !! throws if it is absent.
            val typename = reader.readString(rEQUIRED_0)!!
            // Fragments are read from the item's own reader, not from a nested object
            val fragments = with(CollectionProductsQuery.Item.Fragments.Companion) {
                val rEQUIRED_0 = CollectionProductsQuery.Item.Fragments.RESPONSE_FIELDS[0]
                // The fragment is required, so an item whose data does not match ItemData fails
                // the read at the !! below.
                val itemData = reader.readFragment<ItemData>(rEQUIRED_0) {
                    ItemDataReader(it)
                }!!
                CollectionProductsQuery.Item.Fragments(
                        itemData = itemData
                )
            }
            return CollectionProductsQuery.Item(
                    __typename = typename,
                    fragments = fragments
            )
        }
    }
}
