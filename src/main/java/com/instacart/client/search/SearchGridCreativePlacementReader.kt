/*
 * Parses a SearchQuery.SearchGridDisplayCreativePlacement and delegates the nested objects:
 * SearchGridCreativePlacementPlacementReader handles the placement, and
 * SearchGridCreativePlacementViewSectionReader handles the view section.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader

internal object SearchGridCreativePlacementReader : (ResponseReader) -> SearchQuery.SearchGridDisplayCreativePlacement {
     /**
      * Only the typename and the view section are required and asserted with !!. The minimum row
      * count and the placement stay null when absent, so a response with no placement still
      * parses.
      */
     override fun invoke(reader: ResponseReader): SearchQuery.SearchGridDisplayCreativePlacement  = 
        SearchQuery.SearchGridDisplayCreativePlacement(
            reader.readString(SearchQuery.SearchGridDisplayCreativePlacement.RESPONSE_FIELDS[0])!!, 
            reader.readInt(SearchQuery.SearchGridDisplayCreativePlacement.RESPONSE_FIELDS[1]), 
            reader.readObject<SearchQuery.Placement>(SearchQuery.SearchGridDisplayCreativePlacement.RESPONSE_FIELDS[2], SearchGridCreativePlacementPlacementReader), 
            reader.readObject<SearchQuery.ViewSection8>(SearchQuery.SearchGridDisplayCreativePlacement.RESPONSE_FIELDS[3], SearchGridCreativePlacementViewSectionReader)!!
        )
     
}
