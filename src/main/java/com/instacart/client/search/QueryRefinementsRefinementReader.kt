/*
 * Builds a Refinement from two required strings and a required ViewSection3 read by
 * RefinementViewSectionReader, and any missing field throws a NullPointerException through the
 * force-unwraps.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader

object QueryRefinementsRefinementReader : Function1<ResponseReader, SearchQuery.Refinement> {
  override fun invoke(reader: ResponseReader): SearchQuery.Refinement {
    return SearchQuery.Refinement(
        reader.readString(SearchQuery.Refinement.RESPONSE_FIELDS[0])!!,
        reader.readString(SearchQuery.Refinement.RESPONSE_FIELDS[1])!!,
        reader.readObject<SearchQuery.ViewSection3>(SearchQuery.Refinement.RESPONSE_FIELDS[2],
          RefinementViewSectionReader)!!
    )
  }
}
