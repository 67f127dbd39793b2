/*
 * Reads one promoted aisle item: the required type name plus an ItemData fragment, parsed by
 * ItemDataReader and wrapped in SearchQuery.Item.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.item.fragment.ItemData

internal object AsAdsPromotedAisleItemReader : (ResponseReader) -> SearchQuery.Item {
  public override fun invoke(reader: ResponseReader): SearchQuery.Item {
    val __typename = reader.readString(SearchQuery.Item.RESPONSE_FIELDS[0])!!
    return SearchQuery.Item(
      __typename = __typename,
      fragments = SearchQuery.Item.Fragments(
        itemData = reader.readFragment<ItemData>(SearchQuery.Item.Fragments.RESPONSE_FIELDS[0]) { reader ->
          ItemDataReader(reader)
        }!!
      )
    )
  }
}
