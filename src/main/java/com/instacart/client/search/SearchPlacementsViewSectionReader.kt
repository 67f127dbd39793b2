/*
 * Parses a SearchQuery.ViewSection5 from a required typename string and a second string that may
 * be null.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader

internal object SearchPlacementsViewSectionReader : (ResponseReader) -> SearchQuery.ViewSection5 {
     /**
      * Field 0 throws through !! when absent, while field 1 is passed on as null.
      */
     override fun invoke(reader: ResponseReader): SearchQuery.ViewSection5  = 
        SearchQuery.ViewSection5(
            reader.readString(SearchQuery.ViewSection5.RESPONSE_FIELDS[0])!!, 
            reader.readString(SearchQuery.ViewSection5.RESPONSE_FIELDS[1])
        )
     
}
