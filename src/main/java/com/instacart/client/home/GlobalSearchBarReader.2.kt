/*
 * Builds a HomeLayoutQuery.GlobalSearchBar from a ResponseReader: __typename is required and
 * throws through !! when null, while searchBar, read through SearchBarReader, stays null when
 * absent.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

internal object GlobalSearchBarReader : Function1<ResponseReader, HomeLayoutQuery.GlobalSearchBar> {
  override fun invoke(responseReader: ResponseReader): HomeLayoutQuery.GlobalSearchBar {
    val `field$__typename` = responseReader.readString(HomeLayoutQuery.GlobalSearchBar.RESPONSE_FIELDS[0])!!
    val searchBar = responseReader.readObject<HomeLayoutQuery.SearchBar>(HomeLayoutQuery.GlobalSearchBar.RESPONSE_FIELDS[1]) { reader ->
      SearchBarReader.invoke(reader)
    }
    return HomeLayoutQuery.GlobalSearchBar(`field$__typename`, searchBar)
  }
}
