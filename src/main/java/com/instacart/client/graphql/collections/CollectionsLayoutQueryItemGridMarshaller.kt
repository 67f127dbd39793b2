/*
 * Writes an ItemGrid as its type name plus the description and title strings it carries for the
 * empty state.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class CollectionsLayoutQueryItemGridMarshaller(@JvmField val grid: CollectionsLayoutQuery.ItemGrid) :
    ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    // Index 1 takes the description and index 2 the title, matching the order of
    // ItemGrid.RESPONSE_FIELDS.
    val fields = CollectionsLayoutQuery.ItemGrid.RESPONSE_FIELDS
    writer.writeString(fields[0], grid.__typename)
    writer.writeString(fields[1], grid.emptyDescriptionString)
    writer.writeString(fields[2], grid.emptyTitleString)
  }
}
