/*
 * Builds a CurrentItem from a ResponseReader by reading typename, name and view section in
 * RESPONSE_FIELDS index order, with CurrentItemViewSectionReader parsing the view section.
 */
package com.instacart.client.orderissues

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderissues.OrderDeliveriesQuery.CurrentItem

internal object CurrentItemReader : (ResponseReader) -> CurrentItem {
  override fun invoke(reader: ResponseReader): CurrentItem = with(reader) {
    // None of these fields is optional, so a null from the reader fails with a
    // NullPointerException at the matching !!.
    val response = CurrentItem(
        __typename = readString(CurrentItem.RESPONSE_FIELDS[0])!!,
        name = readString(CurrentItem.RESPONSE_FIELDS[1])!!,
        viewSection = readObject(CurrentItem.RESPONSE_FIELDS[2]) { reader ->
          CurrentItemViewSectionReader.invoke(reader)
        }!!
    )
    response
  }
}
