package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

/**
 * Function-object wrapper delegating Subfilter parsing, usable as a reader argument for nested
 * objects.
 */
internal object SubfilterReader : Lambda<SearchFacetsQuery.Subfilter>(1), Function1<ResponseReader, SearchFacetsQuery.Subfilter> {

    override fun invoke(reader: ResponseReader): SearchFacetsQuery.Subfilter {
        return SearchFacetsQuery.Subfilter.invoke(reader)
    }
}
