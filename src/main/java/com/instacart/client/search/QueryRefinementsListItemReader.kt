/*
 * Reads one element of the refinements list by passing its object reader to
 * QueryRefinementsRefinementReader, and the result type is nullable, so a list entry can come back
 * null.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader

object QueryRefinementsListItemReader : Function1<ResponseReader.ListItemReader, SearchQuery.Refinement?> {
  override fun invoke(reader: ResponseReader.ListItemReader): SearchQuery.Refinement? {
    return reader.readObject<SearchQuery.Refinement> {
      QueryRefinementsRefinementReader.invoke(it)
    }
  }
}
