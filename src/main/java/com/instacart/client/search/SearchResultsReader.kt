/*
 * Reads a SearchResults response object; the type name is required, while sort and filters are
 * optional nested objects handled by SortReader and FiltersReader.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader

object SearchResultsReader : Function1<ResponseReader, SearchFacetsQuery.SearchResults> {
  override operator fun invoke(reader: ResponseReader): SearchFacetsQuery.SearchResults = reader.run {
    // Field indexes match SearchResultsMarshaller, so a read followed by a write keeps each field
    // in place; a null __typename throws.
    SearchFacetsQuery.SearchResults(
      __typename = readString(SearchFacetsQuery.SearchResults.RESPONSE_FIELDS[0])!!,
      sort = readObject<SearchFacetsQuery.Sort>(SearchFacetsQuery.SearchResults.RESPONSE_FIELDS[1]) { reader ->
        SortReader.invoke(reader)
      },
      filters = readObject<SearchFacetsQuery.Filters>(SearchFacetsQuery.SearchResults.RESPONSE_FIELDS[2]) { reader
          ->
        FiltersReader.invoke(reader)
      }
    )
  }
}
