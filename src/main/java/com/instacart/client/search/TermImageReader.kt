/*
 * Builds a TermImage from a response by reading its typename field, then the ImageModel fragment,
 * which it wraps in Fragments.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader

internal object TermImageReader : (ResponseReader) -> RelatedSearchesQuery.TermImage {
    override fun invoke(reader: ResponseReader): RelatedSearchesQuery.TermImage {
        val typename = reader.readString(RelatedSearchesQuery.TermImage.RESPONSE_FIELDS[0])!!
        // readFragment passes the reader to ImageModelReader; if the result is null, !! throws,
        // and the whole TermImage read fails.
        val fragments = RelatedSearchesQuery.TermImage.Fragments(reader.readFragment(RelatedSearchesQuery.TermImage.Fragments.RESPONSE_FIELDS[0], ImageModelReader)!!)
        return RelatedSearchesQuery.TermImage(
            __typename = typename,
            fragments = fragments
        )
    }
}
