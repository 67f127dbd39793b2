/*
 * Exposes ItemList construction as a singleton function object taking a ResponseReader and
 * returning the parsed fragment.
 */
package com.instacart.client.storefront

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.storefront.fragment.ItemList

object ItemListReader: (ResponseReader) -> ItemList {
    override fun invoke(reader: ResponseReader): ItemList {
        return ItemList(reader)
    }
}
