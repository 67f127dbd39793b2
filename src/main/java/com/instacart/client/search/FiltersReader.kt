/*
 * Reads the four string fields of a Filters response object, in RESPONSE_FIELDS order, into a
 * Filters value.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader

object FiltersReader : Function1<ResponseReader, SearchFacetsQuery.Filters> {
  override operator fun invoke(reader: ResponseReader): SearchFacetsQuery.Filters = reader.run {
    // Arguments are positional, so the index order must match the constructor's parameter order; a
    // null field throws via !!.
    SearchFacetsQuery.Filters(
      readString(SearchFacetsQuery.Filters.RESPONSE_FIELDS[0])!!,
      readString(SearchFacetsQuery.Filters.RESPONSE_FIELDS[1])!!,
      readString(SearchFacetsQuery.Filters.RESPONSE_FIELDS[2])!!,
      readString(SearchFacetsQuery.Filters.RESPONSE_FIELDS[3])!!
    )
  }
}
