/*
 * Parses a ViewLayout from an Apollo ResponseReader by reading __typename and then two nested
 * objects, globalHome and globalSearchBar, each through its own reader.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataViewLayoutReader : (ResponseReader) -> HomeLayoutQuery.ViewLayout {
        override fun invoke(reader: ResponseReader): HomeLayoutQuery.ViewLayout = reader.run {
    // All three values are forced with !!, so a response that lacks any one of them throws a
    // NullPointerException during parsing.
    HomeLayoutQuery.ViewLayout(
      __typename = readString(HomeLayoutQuery.ViewLayout.RESPONSE_FIELDS[0])!!, 
      globalHome = readObject<HomeLayoutQuery.GlobalHome>(HomeLayoutQuery.ViewLayout.RESPONSE_FIELDS[1]) { reader ->
        GlobalHomeReader.invoke(reader)
      }!!, 
      globalSearchBar = readObject<HomeLayoutQuery.GlobalSearchBar>(HomeLayoutQuery.ViewLayout.RESPONSE_FIELDS[2]) { reader ->
        GlobalSearchBarReader.invoke(reader)
      }!!
    )
  }
}
