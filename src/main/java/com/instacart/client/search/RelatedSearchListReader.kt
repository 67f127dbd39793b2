/*
 * Reads one element of a related-search list by reading it as an object with RelatedSearchReader.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader

internal object RelatedSearchListReader: (ResponseReader.ListItemReader) -> RelatedSearchesQuery.RelatedSearch {
    override fun invoke(reader: ResponseReader.ListItemReader): RelatedSearchesQuery.RelatedSearch {
        return reader.readObject { RelatedSearchReader.invoke(it) }
    }
}
