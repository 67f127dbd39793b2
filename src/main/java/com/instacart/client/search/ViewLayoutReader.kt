/*
 * Reads a ViewLayout from its type name and a nested object parsed by SearchResultsReader; both
 * are required, and a null in either one throws.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object ViewLayoutReader : Lambda<SearchFacetsQuery.ViewLayout>(1), Function1<ResponseReader, SearchFacetsQuery.ViewLayout> {

    override fun invoke(reader: ResponseReader): SearchFacetsQuery.ViewLayout {
        return SearchFacetsQuery.ViewLayout(
            reader.readString(SearchFacetsQuery.ViewLayout.RESPONSE_FIELDS[0])!!,
            reader.readObject(SearchFacetsQuery.ViewLayout.RESPONSE_FIELDS[1], SearchResultsReader)!!
        )
    }
}
