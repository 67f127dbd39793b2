/*
 * Writes a HomeLayoutQuery.SearchBar into an Apollo ResponseWriter as two strings, its typename
 * and hint string, keyed by position in SearchBar.RESPONSE_FIELDS.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class SearchBarMarshaller(
    val searchBar: HomeLayoutQuery.SearchBar,
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(HomeLayoutQuery.SearchBar.RESPONSE_FIELDS[0], searchBar.__typename)
        writer.writeString(HomeLayoutQuery.SearchBar.RESPONSE_FIELDS[1], searchBar.hintString)
    }
}
