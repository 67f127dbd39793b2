/*
 * Serializes one related search into a ResponseWriter, and writes its view section as a nested
 * object through ViewSectionMarshaller.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

internal class RelatedSearchMarshaller(private val search: RelatedSearchesQuery.RelatedSearch): ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        // Indexes 0 to 2 follow the order of RelatedSearch.RESPONSE_FIELDS: __typename, term, then
        // viewSection.
        val fields = RelatedSearchesQuery.RelatedSearch.RESPONSE_FIELDS
        writer.writeString(fields[0], search.__typename)
        writer.writeString(fields[1], search.term)
        writer.writeObject(fields[2], ViewSectionMarshaller(search.viewSection))
    }
}
