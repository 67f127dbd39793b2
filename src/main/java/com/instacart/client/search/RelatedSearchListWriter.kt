/*
 * Writes a list of related searches as list items, each element serialized as an object through
 * RelatedSearchMarshaller.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseWriter

internal object RelatedSearchListWriter: (List<RelatedSearchesQuery.RelatedSearch>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<RelatedSearchesQuery.RelatedSearch>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items, and so does an empty one.
        list?.forEach { listItemWriter.writeObject(RelatedSearchMarshaller(it)) }
    }
}
