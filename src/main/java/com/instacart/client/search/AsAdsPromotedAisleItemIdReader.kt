/*
 * Reads one element of an item id list, decoding it as the ID custom scalar into a String.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CustomType

internal object AsAdsPromotedAisleItemIdReader : (ResponseReader.ListItemReader) -> String {
  public override fun invoke(reader: ResponseReader.ListItemReader): String {
    return reader.readCustomType<String>(CustomType.ID)
  }
}
