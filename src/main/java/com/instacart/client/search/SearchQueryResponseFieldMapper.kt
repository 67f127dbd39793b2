/*
 * Maps a SearchQuery response into SearchQuery.Data by reading the search results object and then
 * the search placements object.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SearchQueryResponseFieldMapper : ResponseFieldMapper<SearchQuery.Data> {
  override fun map(responseReader: ResponseReader): SearchQuery.Data {
    // Results go through the mapper returned by SearchResults.invoke(), placements through
    // SearchPlacementsReader, and a null object throws.
    return SearchQuery.Data(responseReader.readObject<SearchQuery.SearchResults>(SearchQuery.Data.RESPONSE_FIELDS[0]) { reader -> SearchQuery.SearchResults.invoke().map(reader) }!!,
        responseReader.readObject<SearchQuery.SearchPlacements>(SearchQuery.Data.RESPONSE_FIELDS[1], SearchPlacementsReader)!!)
  }
}
