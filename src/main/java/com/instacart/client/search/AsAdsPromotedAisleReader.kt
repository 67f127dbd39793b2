/*
 * Reads an AsAdsPromotedAisle from an Apollo response, filling its constructor in field-index
 * order and handing each list element and the nested view section to its own reader.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader

object AsAdsPromotedAisleReader : Function1<ResponseReader, SearchQuery.AsAdsPromotedAisle> {
  override fun invoke(reader: ResponseReader): SearchQuery.AsAdsPromotedAisle {
    return SearchQuery.AsAdsPromotedAisle(
        reader.readString(SearchQuery.AsAdsPromotedAisle.RESPONSE_FIELDS[0])!!,
        reader.readList(SearchQuery.AsAdsPromotedAisle.RESPONSE_FIELDS[1], AsAdsPromotedAisleItemIdReader)!!.map {
       it!!
     },
        reader.readList(SearchQuery.AsAdsPromotedAisle.RESPONSE_FIELDS[2], AsAdsPromotedAisleListItemReader)!!.map {
       it!!
     },
        reader.readString(SearchQuery.AsAdsPromotedAisle.RESPONSE_FIELDS[3]),
        reader.readObject(SearchQuery.AsAdsPromotedAisle.RESPONSE_FIELDS[4], AsAdsPromotedAisleViewSectionReader)!!
    )
  }
}
