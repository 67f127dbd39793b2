/*
 * Writes a CurrentItem back out through an Apollo ResponseWriter, the inverse of
 * CurrentItemReader: the typename and name strings go first, then the nested view section is
 * passed to ItemViewSectionMarshaller.
 */
package com.instacart.client.orderissues

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderissues.OrderDeliveriesQuery.CurrentItem

class CurrentItemMarshaller(
  private val currentItem: CurrentItem
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(field = CurrentItem.RESPONSE_FIELDS[0], value = currentItem.__typename)
    writer.writeString(field = CurrentItem.RESPONSE_FIELDS[1], value = currentItem.name)
    writer.writeObject(CurrentItem.RESPONSE_FIELDS[2],
        ItemViewSectionMarshaller(currentItem.viewSection))
  }
}
