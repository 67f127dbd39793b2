/*
 * Exposes SearchItemResultListData's ResponseReader constructor as a function object, so the
 * primary item result list fragment can be read by passing this reader.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.search.fragment.SearchItemResultListData

object PrimaryItemResultListSearchItemResultListDataReader : Function1<ResponseReader, SearchItemResultListData>
    {
  override fun invoke(reader: ResponseReader): SearchItemResultListData {
    return SearchItemResultListData(reader)
  }
}
