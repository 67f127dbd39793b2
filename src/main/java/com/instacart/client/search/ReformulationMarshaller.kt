/*
 * Serializes a SearchQuery.Reformulation as four strings in RESPONSE_FIELDS order: the typename,
 * followed by the showing-results-for, search-instead-for and no-results-for strings.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ReformulationMarshaller(private val reformulation: SearchQuery.Reformulation) : ResponseFieldMarshaller {
    /**
     * Every call targets a distinct index from 0 to 3, so reordering RESPONSE_FIELDS without
     * updating these indices would write values under the wrong keys.
     */
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(SearchQuery.Reformulation.RESPONSE_FIELDS[0], reformulation.__typename)
        writer.writeString(SearchQuery.Reformulation.RESPONSE_FIELDS[1], reformulation.showingResultsForString)
        writer.writeString(SearchQuery.Reformulation.RESPONSE_FIELDS[2], reformulation.searchInsteadForString)
        writer.writeString(SearchQuery.Reformulation.RESPONSE_FIELDS[3], reformulation.noResultsForString)
    }
}
