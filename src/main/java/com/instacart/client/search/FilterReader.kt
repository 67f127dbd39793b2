package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

/**
 * Function-object wrapper delegating Filter parsing so it can be nested inside list readers.
 */
internal object FilterReader : Lambda<SearchFacetsQuery.Filter>(1), Function1<ResponseReader, SearchFacetsQuery.Filter> {

    override fun invoke(reader: ResponseReader): SearchFacetsQuery.Filter {
        return SearchFacetsQuery.Filter.invoke(reader)
    }
}
