/*
 * Lets list reading hand each element to SearchFacetReader, so a list of search facets becomes a
 * list of SearchFacet objects.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object SearchFacetListItemReader : Lambda<SearchFacetsQuery.SearchFacet>(1), Function1<ResponseReader.ListItemReader, SearchFacetsQuery.SearchFacet> {

    override fun invoke(reader: ResponseReader.ListItemReader): SearchFacetsQuery.SearchFacet {
        return reader.readObject(SearchFacetReader)
    }
}
