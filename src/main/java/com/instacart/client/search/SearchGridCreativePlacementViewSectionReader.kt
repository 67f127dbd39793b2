/*
 * Parses a SearchQuery.ViewSection8 from a required typename string and a second string that may
 * be null.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader

internal object SearchGridCreativePlacementViewSectionReader : (ResponseReader) -> SearchQuery.ViewSection8 {
     /**
      * Only field 0 is asserted, so a missing field 1 yields null rather than an exception.
      */
     override fun invoke(reader: ResponseReader): SearchQuery.ViewSection8  = 
        SearchQuery.ViewSection8(
            reader.readString(SearchQuery.ViewSection8.RESPONSE_FIELDS[0])!!, 
            reader.readString(SearchQuery.ViewSection8.RESPONSE_FIELDS[1])
        )
     
}
