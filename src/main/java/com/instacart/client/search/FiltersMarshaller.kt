/*
 * Writes a Filters object's type name and its apply, cancel and reset strings, in that order, at
 * the indices of Filters.RESPONSE_FIELDS.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class FiltersMarshaller(private val filters: SearchFacetsQuery.Filters?) : ResponseFieldMarshaller {

    override fun marshal(writer: ResponseWriter) {
        val fields = SearchFacetsQuery.Filters.RESPONSE_FIELDS
        val filters: SearchFacetsQuery.Filters? = filters
        // The filters passed in must be non-null; a null one throws before any field is written.
        writer.writeString(fields[0], filters!!.__typename)
        writer.writeString(fields[1], filters.applyString)
        writer.writeString(fields[2], filters.cancelString)
        writer.writeString(fields[3], filters.resetString)
    }
}
