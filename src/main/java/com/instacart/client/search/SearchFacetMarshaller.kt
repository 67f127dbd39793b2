/*
 * Writes a SearchFacet back out at its RESPONSE_FIELDS indices: type name, view section,
 * multiselect flag and filter list, matching the order SearchFacetReader reads.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class SearchFacetMarshaller(private val searchFacet: SearchFacetsQuery.SearchFacet?) : ResponseFieldMarshaller {

    override fun marshal(writer: ResponseWriter) {
        val fields = SearchFacetsQuery.SearchFacet.RESPONSE_FIELDS
        val searchFacet: SearchFacetsQuery.SearchFacet? = searchFacet
        // A null searchFacet throws here; a null view section throws on the next line, after the
        // type name is already written.
        writer.writeString(fields[0], searchFacet!!.__typename)
        writer.writeObject(fields[1], searchFacet.viewSection!!.marshaller())
        writer.writeBoolean(fields[2], searchFacet.multiselect)
        writer.writeList(fields[3], searchFacet.filters, SearchFacetFiltersWriter)
    }
}
