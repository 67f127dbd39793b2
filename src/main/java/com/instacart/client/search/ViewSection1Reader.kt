/*
 * Reads a ViewSection1 from two required strings at indices 0 and 1 of its RESPONSE_FIELDS;
 * FilterReader uses it for each filter's view section.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object ViewSection1Reader : Lambda<SearchFacetsQuery.ViewSection1>(1), Function1<ResponseReader, SearchFacetsQuery.ViewSection1> {

    override fun invoke(reader: ResponseReader): SearchFacetsQuery.ViewSection1 {
        return SearchFacetsQuery.ViewSection1(
            reader.readString(SearchFacetsQuery.ViewSection1.RESPONSE_FIELDS[0])!!,
            reader.readString(SearchFacetsQuery.ViewSection1.RESPONSE_FIELDS[1])!!
        )
    }
}
