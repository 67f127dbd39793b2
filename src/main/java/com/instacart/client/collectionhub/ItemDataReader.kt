/*
 * Function object that builds an ItemData fragment by passing the ResponseReader straight to its
 * constructor.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.item.fragment.ItemData

internal object ItemDataReader : (ResponseReader) -> ItemData {
    override fun invoke(reader: ResponseReader): ItemData {
        return ItemData(reader)
    }
}
