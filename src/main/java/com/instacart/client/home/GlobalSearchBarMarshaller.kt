/*
 * Writes a GlobalSearchBar's typename and then its nested search bar, handing the nested object to
 * SearchBarMarshaller.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.home.HomeLayoutQuery.GlobalSearchBar

class GlobalSearchBarMarshaller(private val bar: GlobalSearchBar) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GlobalSearchBar.RESPONSE_FIELDS[0], bar.__typename)
    // A missing searchBar yields a null marshaller, so this field is written as null.
    writer.writeObject(GlobalSearchBar.RESPONSE_FIELDS[1], bar.searchBar?.let { searchBar ->
      SearchBarMarshaller(searchBar)
    })
  }
}
