/*
 * Adapts SearchGridCreativePlacementReader to list elements: each item of a list field is opened
 * as an object and parsed by that reader.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader

internal object SearchGridCreativePlacementListItemReader : (ResponseReader.ListItemReader) -> SearchQuery.SearchGridDisplayCreativePlacement {
     override fun invoke(reader: ResponseReader.ListItemReader): SearchQuery.SearchGridDisplayCreativePlacement  = 
        reader.readObject(SearchGridCreativePlacementReader)
     
}
