/*
 * Builds a RelatedSearch from a response, reading the same three fields that
 * RelatedSearchMarshaller writes.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader

internal object RelatedSearchReader: (ResponseReader) -> RelatedSearchesQuery.RelatedSearch {
    override fun invoke(reader: ResponseReader): RelatedSearchesQuery.RelatedSearch {
        val fields = RelatedSearchesQuery.RelatedSearch.RESPONSE_FIELDS
        // Each !! throws NullPointerException when the reader returns null for a field, because
        // all three properties are non-null.
        return RelatedSearchesQuery.RelatedSearch(
            __typename = reader.readString(fields[0])!!,
            term = reader.readString(fields[1])!!,
            viewSection = reader.readObject(fields[2], ViewSectionReader)!!
        )
    }
}
