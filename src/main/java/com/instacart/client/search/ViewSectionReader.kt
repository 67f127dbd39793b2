/*
 * Builds a ViewSection from a response, reading its nested termImage object with TermImageReader.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader

internal object ViewSectionReader : (ResponseReader) -> RelatedSearchesQuery.ViewSection {
    override fun invoke(reader: ResponseReader): RelatedSearchesQuery.ViewSection {
        val fields = RelatedSearchesQuery.ViewSection.RESPONSE_FIELDS
        return RelatedSearchesQuery.ViewSection(
            __typename = reader.readString(fields[0])!!,
            termImage = reader.readObject(fields[1], TermImageReader)!!
        )
    }
}
