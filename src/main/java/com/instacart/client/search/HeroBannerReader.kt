/*
 * Parses a SearchQuery.HeroBanner from an Apollo ResponseReader, reading RESPONSE_FIELDS by index
 * and handing the nested view section to HeroBannerViewSectionReader.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader

internal object HeroBannerReader : (ResponseReader) -> SearchQuery.HeroBanner {
     /**
      * Field 2 may be null, but fields 0, 1 and 3 are asserted with !!, so a missing one throws a
      * NullPointerException.
      */
     override fun invoke(reader: ResponseReader): SearchQuery.HeroBanner  = 
        SearchQuery.HeroBanner(
            reader.readString(SearchQuery.HeroBanner.RESPONSE_FIELDS[0])!!, 
            reader.readString(SearchQuery.HeroBanner.RESPONSE_FIELDS[1])!!, 
            reader.readString(SearchQuery.HeroBanner.RESPONSE_FIELDS[2]), 
            reader.readObject<SearchQuery.ViewSection4>(SearchQuery.HeroBanner.RESPONSE_FIELDS[3], HeroBannerViewSectionReader)!!
        )
     
}
