/*
 * Reads an Items entry as its typename plus an ItemCardLayout fragment parsed from the same
 * response.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ItemCardLayout

internal object ItemsReader : (ResponseReader) -> CollectionsLayoutQuery.Items {
  override fun invoke(reader: ResponseReader): CollectionsLayoutQuery.Items {
    return CollectionsLayoutQuery.Items(
        reader.readString(CollectionsLayoutQuery.Items.RESPONSE_FIELDS[0])!!,
        CollectionsLayoutQuery.Items.Fragments(
            reader.readFragment<ItemCardLayout>(CollectionsLayoutQuery.Items.Fragments.RESPONSE_FIELDS[0]) { ItemCardLayout(it) }!!
        )
    )
  }
}
