/*
 * Writes a SearchQuery.Refinement as its typename, its refinement query string and its nested view
 * section.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class RefinementMarshaller(private val refinement: SearchQuery.Refinement) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(SearchQuery.Refinement.RESPONSE_FIELDS[0], refinement.__typename)
        writer.writeString(SearchQuery.Refinement.RESPONSE_FIELDS[1], refinement.refinementQuery)
        // The view section serializes itself through its own marshaller(), so changes to its
        // fields do not touch this class.
        writer.writeObject(SearchQuery.Refinement.RESPONSE_FIELDS[2], refinement.viewSection.marshaller())
    }
}
