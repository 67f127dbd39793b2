/*
 * Passes the reader straight to SearchFacetsQuery.ViewSection.invoke, so it can be supplied
 * wherever a reader function for a ViewSection is expected.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object ViewSectionReader : Lambda<SearchFacetsQuery.ViewSection>(1), Function1<ResponseReader, SearchFacetsQuery.ViewSection> {

    override fun invoke(reader: ResponseReader): SearchFacetsQuery.ViewSection {
        return SearchFacetsQuery.ViewSection.invoke(reader)
    }
}
