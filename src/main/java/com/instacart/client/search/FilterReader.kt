/*
 * Builds a Filter from a response by reading six fields by index. The nested view section goes to
 * ViewSection1Reader, and the subfilter list goes to SubfilterListItemReader, which reads each
 * element with SubfilterReader.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object FilterReader : Lambda<SearchFacetsQuery.Filter>(1), Function1<ResponseReader, SearchFacetsQuery.Filter> {

    override fun invoke(reader: ResponseReader): SearchFacetsQuery.Filter {
        val fields = SearchFacetsQuery.Filter.RESPONSE_FIELDS
        // Every field is required: a missing value, a missing list or a null list element throws
        // rather than yielding a partial Filter.
        return SearchFacetsQuery.Filter(
            reader.readString(fields[0])!!,
            reader.readBoolean(fields[1])!!,
            reader.readString(fields[2])!!,
            reader.readString(fields[3])!!,
            reader.readObject(fields[4], ViewSection1Reader)!!,
            reader.readList(fields[5], SubfilterListItemReader)!!.map { it!! }
        )
    }
}
