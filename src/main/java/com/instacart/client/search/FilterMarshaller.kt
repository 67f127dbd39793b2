/*
 * Writes one Filter back through a ResponseWriter, field by field at the indices of
 * Filter.RESPONSE_FIELDS, so the order matches what FilterReader reads. The view section and the
 * subfilters are written by their own marshallers.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class FilterMarshaller(private val filter: SearchFacetsQuery.Filter?) : ResponseFieldMarshaller {

    override fun marshal(writer: ResponseWriter) {
        val fields = SearchFacetsQuery.Filter.RESPONSE_FIELDS
        val filter: SearchFacetsQuery.Filter? = filter
        // A null filter throws here, before anything is written, so callers must pass a non-null
        // value.
        writer.writeString(fields[0], filter!!.__typename)
        writer.writeBoolean(fields[1], filter.disabled)
        writer.writeString(fields[2], filter.key)
        writer.writeString(fields[3], filter.value)
        // A null view section throws at this point, after the first four fields have already been
        // written.
        writer.writeObject(fields[4], filter.viewSection!!.marshaller())
        writer.writeList(fields[5], filter.subfilters, SubfiltersListWriter)
    }
}
