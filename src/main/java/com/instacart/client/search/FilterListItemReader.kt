/*
 * Adapts a list-item reader to FilterReader, so each element of a filter list is read as one
 * nested Filter object.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object FilterListItemReader : Lambda<SearchFacetsQuery.Filter>(1), Function1<ResponseReader.ListItemReader, SearchFacetsQuery.Filter> {

    override fun invoke(reader: ResponseReader.ListItemReader): SearchFacetsQuery.Filter {
        return reader.readObject(FilterReader)
    }
}
