/*
 * Builds a SearchFacet from four indexed response fields. The view section is read inline into a
 * ViewSection of two strings. The filter list goes through FilterListItemReader, which uses
 * FilterReader for each element.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object SearchFacetReader : Lambda<SearchFacetsQuery.SearchFacet>(1), Function1<ResponseReader, SearchFacetsQuery.SearchFacet> {

    override fun invoke(reader: ResponseReader): SearchFacetsQuery.SearchFacet {
        val fields = SearchFacetsQuery.SearchFacet.RESPONSE_FIELDS
        return SearchFacetsQuery.SearchFacet(
            reader.readString(fields[0])!!,
            reader.readObject<SearchFacetsQuery.ViewSection>(fields[1]) { sectionReader ->
                SearchFacetsQuery.ViewSection(
                    sectionReader.readString(SearchFacetsQuery.ViewSection.RESPONSE_FIELDS[0])!!,
                    sectionReader.readString(SearchFacetsQuery.ViewSection.RESPONSE_FIELDS[1])!!
                )
            }!!,
            reader.readBoolean(fields[2])!!,
            reader.readList(fields[3], FilterListItemReader)!!.map { it!! }
        )
    }
}
