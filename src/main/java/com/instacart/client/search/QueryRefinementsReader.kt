/*
 * Builds a SearchQuery.QueryRefinements from a ResponseReader, with
 * QueryRefinementsViewSectionReader parsing the view section and QueryRefinementsListItemReader
 * parsing each refinement.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader

internal object QueryRefinementsReader : (ResponseReader) -> SearchQuery.QueryRefinements {
     /**
      * All three fields are required, so a null field, or a null result from
      * QueryRefinementsListItemReader for any item, throws through !!.
      */
     override fun invoke(reader: ResponseReader): SearchQuery.QueryRefinements  = 
        SearchQuery.QueryRefinements(
            reader.readString(SearchQuery.QueryRefinements.RESPONSE_FIELDS[0])!!, 
            reader.readObject<SearchQuery.ViewSection2>(SearchQuery.QueryRefinements.RESPONSE_FIELDS[1], QueryRefinementsViewSectionReader)!!, 
            reader.readList<SearchQuery.Refinement>(SearchQuery.QueryRefinements.RESPONSE_FIELDS[2]) { item -> QueryRefinementsListItemReader(item)!! }!!
        )
     
}
