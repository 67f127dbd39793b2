/*
 * Builds a CurrentUser from an Apollo ResponseReader by reading three string fields by their
 * position in RESPONSE_FIELDS.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataCurrentUserReader : (ResponseReader) -> HomeLayoutQuery.CurrentUser {
        override fun invoke(reader: ResponseReader): HomeLayoutQuery.CurrentUser = reader.run {
    // __typename is forced non-null with !!, so a missing value throws, while fullName and
    // firstName may stay null.
    HomeLayoutQuery.CurrentUser(
      __typename = readString(HomeLayoutQuery.CurrentUser.RESPONSE_FIELDS[0])!!, 
      fullName = readString(HomeLayoutQuery.CurrentUser.RESPONSE_FIELDS[1]), 
      firstName = readString(HomeLayoutQuery.CurrentUser.RESPONSE_FIELDS[2])
    )
  }
}
