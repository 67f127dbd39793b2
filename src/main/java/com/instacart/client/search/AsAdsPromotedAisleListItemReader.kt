/*
 * Reads one element of the items list as a nested object and hands its reader to
 * AsAdsPromotedAisleItemReader, which builds the SearchQuery.Item.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsAdsPromotedAisleListItemReader : (ResponseReader.ListItemReader) -> SearchQuery.Item {
  public override fun invoke(reader: ResponseReader.ListItemReader): SearchQuery.Item {
    return reader.readObject<SearchQuery.Item> { reader ->
      AsAdsPromotedAisleItemReader(reader)
    }
  }
}
