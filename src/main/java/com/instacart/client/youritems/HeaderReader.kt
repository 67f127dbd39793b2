/*
 * Reads a Header from a ResponseReader. Both strings are required, and a null at either index
 * makes !! throw NullPointerException.
 */
package com.instacart.client.youritems

import com.apollographql.apollo.api.internal.ResponseReader

internal object HeaderReader : (ResponseReader) -> YourItemsLayoutQuery.Header {

  override fun invoke(reader: ResponseReader): YourItemsLayoutQuery.Header {
    return YourItemsLayoutQuery.Header(
        __typename = reader.readString(YourItemsLayoutQuery.Header.RESPONSE_FIELDS[0])!!,
        labelString = reader.readString(YourItemsLayoutQuery.Header.RESPONSE_FIELDS[1])!!
    )
  }
}
