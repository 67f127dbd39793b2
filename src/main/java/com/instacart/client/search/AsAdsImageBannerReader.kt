/*
 * Builds an AsAdsImageBanner from one Apollo response object by reading its fields by index, and
 * hands the nested object at index 2 to AsAdsImageBannerViewSectionReader.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader

object AsAdsImageBannerReader : Function1<ResponseReader, SearchQuery.AsAdsImageBanner> {
  override fun invoke(reader: ResponseReader): SearchQuery.AsAdsImageBanner {
    // Fields 0 and 2 throw if absent, while field 1 may be null.
    return SearchQuery.AsAdsImageBanner(
        reader.readString(SearchQuery.AsAdsImageBanner.RESPONSE_FIELDS[0])!!,
        reader.readString(SearchQuery.AsAdsImageBanner.RESPONSE_FIELDS[1]),
        reader.readObject(SearchQuery.AsAdsImageBanner.RESPONSE_FIELDS[2], AsAdsImageBannerViewSectionReader)!!
    )
  }
}
