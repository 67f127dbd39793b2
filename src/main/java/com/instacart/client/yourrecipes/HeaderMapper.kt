package com.instacart.client.yourrecipes

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.yourrecipes.YourContentLayoutQuery.Header

/* Provides a mapping from a ResponseReader to YourContentLayoutQuery.Header based on a set of ResponseFields */
internal object HeaderMapper : Function1<ResponseReader, YourContentLayoutQuery.Header> {
  /**
   * Both strings are required. Reordering Header.RESPONSE_FIELDS would silently swap editButton
   * and title.
   */
  override fun invoke(reader: ResponseReader): YourContentLayoutQuery.Header {
    val editButton: String = reader.readString(Header.RESPONSE_FIELDS[0])!!
    val title: String = reader.readString(Header.RESPONSE_FIELDS[1])!!
    return Header(
        editButton,
        title
    )
  }
}
