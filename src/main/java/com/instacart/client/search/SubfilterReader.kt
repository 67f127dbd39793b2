/*
 * Builds a Subfilter from five indexed fields, reading its nested view section through
 * ViewSection2Reader; unlike FilterReader, it reads no list of its own.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object SubfilterReader : Lambda<SearchFacetsQuery.Subfilter>(1), Function1<ResponseReader, SearchFacetsQuery.Subfilter> {

    override fun invoke(reader: ResponseReader): SearchFacetsQuery.Subfilter {
        val fields = SearchFacetsQuery.Subfilter.RESPONSE_FIELDS
        // Any null field throws, so no partial Subfilter is ever returned.
        return SearchFacetsQuery.Subfilter(
            reader.readString(fields[0])!!,
            reader.readBoolean(fields[1])!!,
            reader.readString(fields[2])!!,
            reader.readString(fields[3])!!,
            reader.readObject(fields[4], ViewSection2Reader)!!
        )
    }
}
