/*
 * Reads an Items value: its __typename first, then the ItemCardLayout fragment through
 * ItemCardLayoutReader, matching ItemsMarshaller.
 */
package com.instacart.client.youritems

import com.apollographql.apollo.api.internal.ResponseReader

internal object ItemsReader : (ResponseReader) -> YourItemsLayoutQuery.Items {

  override fun invoke(reader: ResponseReader): YourItemsLayoutQuery.Items {
    // The fragment is read at Fragments.RESPONSE_FIELDS[0], not at an Items.RESPONSE_FIELDS index.
    // The !! marks make both __typename and the fragment required, so either one missing throws
    // NullPointerException.
    return YourItemsLayoutQuery.Items(
        __typename = reader.readString(YourItemsLayoutQuery.Items.RESPONSE_FIELDS[0])!!,
        fragments = YourItemsLayoutQuery.Items.Fragments(
            itemCardLayout = reader.readFragment(YourItemsLayoutQuery.Items.Fragments.RESPONSE_FIELDS[0]) { reader ->
              ItemCardLayoutReader.invoke(reader)
            }!!
        )
    )
  }
}
