package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

/**
 * Adapts SearchFacet parsing to a plain function so it can be passed where Apollo expects an
 * object reader.
 */
internal object SearchFacetReader : Lambda<SearchFacetsQuery.SearchFacet>(1), Function1<ResponseReader, SearchFacetsQuery.SearchFacet> {

    override fun invoke(reader: ResponseReader): SearchFacetsQuery.SearchFacet {
        return SearchFacetsQuery.SearchFacet.invoke(reader)
    }
}
