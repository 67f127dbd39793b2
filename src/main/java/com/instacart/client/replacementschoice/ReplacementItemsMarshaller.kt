/*
 * Writes a ReplacementItems section into an Apollo response writer: its __typename, its qty as a
 * double, then its items list element by element through ReplacementItemsListWriter, using
 * RESPONSE_FIELDS slots 0, 1 and 2.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.replacementschoice.ReplacementChoicesForOrderItemQuery.ReplacementItems

class ReplacementItemsMarshaller(
  val replacementItems: ReplacementItems
): ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ReplacementItems.RESPONSE_FIELDS[0], replacementItems.__typename)
    writer.writeDouble(ReplacementItems.RESPONSE_FIELDS[1], replacementItems.qty)
    writer.writeList(ReplacementItems.RESPONSE_FIELDS[2], replacementItems.items, ReplacementItemsListWriter)
  }
}
