/*
 * Writes a SearchQuery.QueryRefinements to an Apollo ResponseWriter using the same field order
 * QueryRefinementsReader reads: the typename, then the view section through its own marshaller,
 * then the refinements as a list of objects.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class QueryRefinementsMarshaller(private val queryRefinements: SearchQuery.QueryRefinements) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(SearchQuery.QueryRefinements.RESPONSE_FIELDS[0], queryRefinements.__typename)
        writer.writeObject(SearchQuery.QueryRefinements.RESPONSE_FIELDS[1], queryRefinements.viewSection.marshaller())
        // A null refinements list writes no items because of the ?. call, while a null element
        // inside the list throws at !!.
        writer.writeList(SearchQuery.QueryRefinements.RESPONSE_FIELDS[2], queryRefinements.refinements) { value, listItemWriter -> value?.forEach{ value -> listItemWriter.writeObject(value!!.marshaller())} }
    }
}
