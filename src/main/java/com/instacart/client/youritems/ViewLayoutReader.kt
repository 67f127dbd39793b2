/*
 * Reads a ViewLayout, the top of this reader tree. It reads the __typename, then items through
 * ItemsReader and yourItems through YourItemsReader, following ViewLayoutMarshaller's field order.
 */
package com.instacart.client.youritems

import com.apollographql.apollo.api.internal.ResponseReader

internal object ViewLayoutReader : (ResponseReader) -> YourItemsLayoutQuery.ViewLayout {

  override fun invoke(reader: ResponseReader): YourItemsLayoutQuery.ViewLayout {
    // All three fields are required. The !! after each read throws NullPointerException when the
    // response lacks that string or object.
    return YourItemsLayoutQuery.ViewLayout(
        __typename = reader.readString(YourItemsLayoutQuery.ViewLayout.RESPONSE_FIELDS[0])!!,
        items = reader
            .readObject<YourItemsLayoutQuery.Items>(YourItemsLayoutQuery.ViewLayout.RESPONSE_FIELDS[1]) { reader ->
              ItemsReader.invoke(reader)
            }!!,
        yourItems = reader
            .readObject<YourItemsLayoutQuery.YourItems>(YourItemsLayoutQuery.ViewLayout.RESPONSE_FIELDS[2]) { reader ->
              YourItemsReader.invoke(reader)
            }!!
    )
  }
}
